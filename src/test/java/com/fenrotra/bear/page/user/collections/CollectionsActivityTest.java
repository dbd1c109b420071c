/*
 * Tests the three-tab collections screen, whose pages are kept in viewMap under the keys "0", "1"
 * and "2" (shops, products and ads, by the texts checked). The helpers page and text reach a
 * page's RecyclerView and a bound row's TextView. One test checks each tab, then removes the ad's
 * collection from its detail page. After a pause and resume of the same controller, the ad tab is
 * empty. The other test makes both list requests fail during a manual refresh.
 */
package com.fenrotra.bear.page.user.collections;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.ad.detail.AdDetailActivity;
import com.fenrotra.bear.pojo.magic.holder.collections.CollectionEmptyViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CollectionsActivityTest extends BearTestCase {

    /**
     * viewMap is keyed by the tab position as a string, so position 2 looks up "2".
     */
    private static RecyclerView page(CollectionsActivity activity, int position) {
        return activity.viewMap.get(String.valueOf(position)).findViewById(R.id.activity_collections_view_recycler_view);
    }

    private static String text(RecyclerView rows, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so callers
        // ask only for rows already bound.
        View item = rows.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * The seed user collected a shop, a product and an ad: each tab shows its own. The ad opens
     * its detail page, where it is no longer collected; back on the list, the ad tab is empty.
     */
    @Test
    public void collectionsListEachTabAndRemoveOne() {
        logIn();
        ARouter.getInstance().build("/user/collections").navigation();
        // Built from the intent the router navigation started, keeping the controller so the same
        // screen can be paused and resumed later.
        ActivityController<CollectionsActivity> controller =
                Robolectric.buildActivity(CollectionsActivity.class, nextStarted()).setup();
        idle();
        CollectionsActivity activity = controller.get();

        assertEquals(1, page(activity, 0).getAdapter().getItemCount());
        assertEquals("小熊服饰旗舰店", text(page(activity, 0), 0, R.id.item_shop_list_view_title));
        click(activity.findViewById(R.id.activity_collections_tab_trading_area));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("纯棉圆领T恤", text(page(activity, 1), 0, R.id.item_collections_item_view_title));
        click(activity.findViewById(R.id.activity_collections_tab_ad));
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("杭州门店春装上新，领红包更优惠。", text(page(activity, 2), 0, R.id.item_ad_class_item_view_content));

        click(page(activity, 2).findViewHolderForAdapterPosition(0).itemView);
        AdDetailActivity detail = start(nextStarted());
        TextView collect = detail.findViewById(R.id.activity_ad_detail_title_bar).findViewById(R.id.layout_titlebar_normal_right);
        assertEquals("已收藏", collect.getText().toString());
        click(collect);
        assertEquals("收藏", collect.getText().toString());
        // Two of the three seeded collections remain on the server: the shop and the product.
        assertEquals(2, server().rows("collections").size());
        // A pause and resume of the list plays the return from the detail page. After idling, the
        // ad page holds only the empty view holder, and the product page still has its one row.
        controller.pause().resume();
        idle();
        assertTrue(page(activity, 2).findViewHolderForAdapterPosition(0) instanceof CollectionEmptyViewHolder);
        assertEquals(1, page(activity, 1).getAdapter().getItemCount());
    }

    /**
     * A pull to refresh that the server answers with a failure keeps the product and the ad page's
     * rows and stops the spinner.
     */
    @Test
    public void aRefusedRefreshStopsTheSpinner() {
        logIn();
        CollectionsActivity activity = open("/user/collections");
        click(activity.findViewById(R.id.activity_collections_tab_ad));
        // Both list endpoints are refused before the loop, which covers positions 1 and 2 only;
        // the shop page at position 0 is not refreshed.
        server().refuse("bearApp_customer/item_collect_list", "服务器繁忙");
        server().refuse("api/advert/collect_advert_list", "服务器繁忙");

        for (int position = 1; position <= 2; position++) {
            SwipeRefreshLayout spinner = activity.viewMap.get(String.valueOf(position))
                    .findViewById(R.id.activity_collections_view_swipe_refresh);
            spinner.setRefreshing(true);
            // The listener is invoked directly with the page position, after setRefreshing(true),
            // so the false read below shows the failure path turned the spinner off.
            activity.new MyOnRefreshListener(position).onRefresh();

            assertFalse(spinner.isRefreshing());
            assertEquals(1, page(activity, position).getAdapter().getItemCount());
        }
    }
}
