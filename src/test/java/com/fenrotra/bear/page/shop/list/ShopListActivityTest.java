/*
 * Checks shop listing in two ways, each after a seed login. The first test opens the mall as a
 * trading area and taps "购物", which must list six shops. Picking the "购物" group and then "数码店" in
 * the class popup must start a new list of three digital shops. The second test opens the list
 * with no class, which must show twelve shops. Its search button opens the search detail screen,
 * where typing "咖啡" must show only coffee shops.
 */
package com.fenrotra.bear.page.shop.list;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.MallActivity;
import com.fenrotra.bear.page.mall.ShownText;
import com.fenrotra.bear.page.search.detail.SearchDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShopListActivityTest extends BearTestCase {

    /**
     * From the trading area's categories: "购物" lists its six shops; the class filter's "数码店"
     * narrows them to the three digital shops.
     */
    @Test
    public void aClassOpensItsShopsAndTheClassFilterNarrowsThem() {
        logIn();
        // The mall needs its type as a serializable extra; the trading area type is the one that
        // shows the shop categories.
        ARouter.getInstance().build("/mall/main")
                .withSerializable("intent_type", MallActivity.Type.TYPE_TRADING_AREA).navigation();
        MallActivity mall = start(nextStarted());

        click(ShownText.tapTarget(mall.getWindow().getDecorView(), "购物"));
        ShopListActivity shops = start(nextStarted());

        assertEquals(6, shops.recyclerView.getAdapter().getItemCount());
        String shown = ShownText.of(shops.recyclerView);
        assertTrue(shown, shown.contains("小熊服饰旗舰店") && shown.contains("熊猫数码"));
        assertFalse(shown, shown.contains("山城火锅"));

        // The first title opens the class filter popup, whose content view holds the group and
        // class labels.
        click(shops.findViewById(R.id.activity_shop_list_title_1));
        View filter = shops.classPopupWindow.getContentView();
        // The group is tapped first so that its classes, including "数码店", are shown.
        click(ShownText.tapTarget(filter, "购物"));
        click(ShownText.tapTarget(filter, "数码店"));
        // Choosing a class starts a new list screen instead of filtering the open one, so the
        // counts are read from narrowed.
        ShopListActivity narrowed = start(nextStarted());

        assertEquals(3, narrowed.recyclerView.getAdapter().getItemCount());
        shown = ShownText.of(narrowed.recyclerView);
        assertTrue(shown, shown.contains("熊猫数码") && shown.contains("森林数码"));
        assertFalse(shown, shown.contains("小熊服饰旗舰店"));
    }

    @Test
    public void theShopListSearchesShopsByTheTypedWord() {
        logIn();
        ShopListActivity shops = open("/shop/list");
        // Routed with no class extra, the list is expected to show twelve shops.
        assertEquals(12, shops.recyclerView.getAdapter().getItemCount());

        click(shops.findViewById(R.id.activity_shop_list_view_search));
        SearchDetailActivity search = start(nextStarted());
        ((EditText) search.findViewById(R.id.activity_search_detail_search)).setText("咖啡");
        // Text change alone runs the search; idle lets the pager pages fill.
        idle();

        // The whole view pager is read, so matches on any of its pages count.
        String shown = ShownText.of(search.findViewById(R.id.activity_search_detail_view_pager));
        assertTrue(shown, shown.contains("小熊咖啡") && shown.contains("晨光咖啡馆"));
        assertFalse(shown, shown.contains("小熊服饰旗舰店"));
    }
}
