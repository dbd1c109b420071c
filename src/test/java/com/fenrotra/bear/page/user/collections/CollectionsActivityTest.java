package com.fenrotra.bear.page.user.collections;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CollectionsActivityTest extends BearTestCase {

    private static RecyclerView page(CollectionsActivity activity, int position) {
        return activity.viewMap.get(String.valueOf(position)).findViewById(R.id.activity_collections_view_recycler_view);
    }

    private static String text(RecyclerView rows, int position, int id) {
        View item = rows.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * The seed user collected a shop, a product and an ad: each tab shows its own.
     */
    @Test
    public void collectionsListEachTab() {
        logIn();
        CollectionsActivity activity = open("/user/collections");

        assertEquals(1, page(activity, 0).getAdapter().getItemCount());
        assertEquals("小熊服饰旗舰店", text(page(activity, 0), 0, R.id.item_shop_list_view_title));
        click(activity.findViewById(R.id.activity_collections_tab_trading_area));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("纯棉圆领T恤", text(page(activity, 1), 0, R.id.item_collections_item_view_title));
        click(activity.findViewById(R.id.activity_collections_tab_ad));
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("杭州门店春装上新，领红包更优惠。", text(page(activity, 2), 0, R.id.item_ad_class_item_view_content));
    }
}
