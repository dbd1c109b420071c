/*
 * Drives the product detail screen against the test server after a seed login. Each test routes to
 * a product by id and starts the screen from the recorded intent. The first test finds the title
 * in the detail list, taps the collect control and checks both the label and the collections
 * table. The second test shows that an off-sale product is stopped before any chooser screen
 * opens. shows is package-visible so other tests in this package can use the same text search.
 */
package com.fenrotra.bear.page.product;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProductDetailActivityTest extends BearTestCase {

    /**
     * Product 102 (not collected by the seed user): the detail shows its title, and "收藏" adds a
     * collection on the server.
     */
    @Test
    public void showsTheProductAndCollectsIt() {
        logIn();
        ARouter.getInstance().build("/product/detail").withString("intent_item_id", "102").navigation();
        ProductDetailActivity activity = start(nextStarted());

        // shows matches on contains, so the title passes even when the TextView holds more text
        // around it.
        assertTrue(shows(activity.findViewById(R.id.activity_product_detail_recycler_view), "防风连帽外套"));
        TextView label = activity.findViewById(R.id.activity_product_detail_collection_text);
        // The label reads "收藏" before the tap, so the later "已收藏" proves the tap changed it.
        assertEquals("收藏", label.getText().toString());

        click(activity.findViewById(R.id.activity_product_detail_collection_view));

        assertEquals("已收藏", label.getText().toString());
        // The label alone is not enough; collected confirms a row now exists on the server.
        assertTrue(collected(102));
    }

    /**
     * Product 106 is off sale (status 1): adding it to the cart is refused with "商品已下架".
     */
    @Test
    public void anOffSaleProductIsNotAddedToTheCart() {
        logIn();
        ARouter.getInstance().build("/product/detail").withString("intent_item_id", "106").navigation();
        ProductDetailActivity activity = start(nextStarted());

        click(activity.findViewById(R.id.activity_product_detail_shopping_cart_view));

        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        // nextStarted() is null when nothing was launched, so the refusal also means the chooser
        // never opened.
        assertNull(nextStarted());
    }

    /**
     * True when some collections row belongs to user id 1, has ptype "item" and points its shareId
     * at the item id.
     */
    private static boolean collected(int itemId) {
        for (JSONObject row : server().rows("collections")) {
            if (row.getIntValue("userId") == 1 && "item".equals(row.get("ptype")) && row.getIntValue("shareId") == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search that is true as soon as any TextView under view contains text as a
     * substring, unlike the exact match in the chooser test.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
