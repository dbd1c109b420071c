/*
 * Checks a shop page after a seed login. The page is reached from the shop list for tag 11 by
 * tapping the shop's name, and both screens are started from recorded intents. The test reads the
 * shop's name and address at the top of the list, then scrolls to the last row to read its comment
 * section. It taps the title bar heart twice: first to collect, then to uncollect. Each tap is
 * checked by toast, heart state and the server's collection rows for shop 3.
 */
package com.fenrotra.bear.page.shop.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.ShownText;
import com.fenrotra.bear.page.shop.list.ShopListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShopActivityTest extends BearTestCase {

    /**
     * A hotpot shop from its class's list: its page shows the shop and its comment; the heart
     * collects it and, tapped again, uncollects it, in the server's store as on the screen.
     */
    @Test
    public void aShopPageCollectsAndUncollectsTheShop() {
        logIn();
        ARouter.getInstance().build("/shop/list").withInt(ShopListActivity.INTENT_KEY_SHOP_TAG_ID, 11).navigation();
        ShopListActivity shops = start(nextStarted());
        // tapTarget finds the view showing the shop name for the click to tap.
        click(ShownText.tapTarget(shops.getWindow().getDecorView(), "山城火锅"));
        ShopActivity shop = start(nextStarted());

        String shown = ShownText.of(shop.recyclerView);
        assertTrue(shown, shown.contains("山城火锅") && shown.contains("广州市天河区天河路10号"));
        // The list binds only the rows it lays out, so the comment rows are scrolled in and idle
        // lets them bind before the text is read again.
        shop.recyclerView.scrollToPosition(shop.recyclerView.getAdapter().getItemCount() - 1);
        idle();
        shown = ShownText.of(shop.recyclerView);
        assertTrue(shown, shown.contains("正宗重庆味") && shown.contains("真实用户评价 (1)") && shown.contains("锅底很香"));
        assertFalse(shop.titleBarManager.isCollection());

        click(shop.titleBarManager.getCollection());

        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.titleBarManager.isCollection());
        // Exactly one row is required, so a second collect row for the same shop also fails.
        assertEquals(1, shopCollections(3).size());

        click(shop.titleBarManager.getCollection());

        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.titleBarManager.isCollection());
        assertTrue(shopCollections(3).isEmpty());
    }

    /**
     * Removes every collections row that is not a shop collection of user id 1 for shopId, and
     * returns what is left.
     */
    private static List<JSONObject> shopCollections(int shopId) {
        List<JSONObject> rows = server().rows("collections");
        rows.removeIf(c -> !(c.getIntValue("userId") == 1 && "shop".equals(c.get("ptype")) && c.getIntValue("shareId") == shopId));
        return rows;
    }
}
