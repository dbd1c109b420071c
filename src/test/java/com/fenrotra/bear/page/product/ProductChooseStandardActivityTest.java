/*
 * Runs the product detail and specification chooser together against the test server. Both tests
 * reach the chooser the same way: route to the detail of product 101, start the detail, then tap
 * its cart button. The first test makes a full choice and hands the chooser's result back to the
 * detail, then checks the toast and the cart rows on the server. The second stops after one level
 * of choice and checks that the chooser refuses and stays open. Two static helpers read server
 * rows and find views by exact text.
 */
package com.fenrotra.bear.page.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ProductChooseStandardActivityTest extends BearTestCase {

    /**
     * "加入购物车" on product 101 opens the chooser; 白 / L and two pieces come back to the detail,
     * which adds SKU 10104 twice to the cart on the server.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void choosingASpecificationAddsToTheCart() {
        // Routing only records the intent, so each screen is started from nextStarted() in the
        // same order the app launches them.
        logIn();
        ARouter.getInstance().build("/product/detail").withString("intent_item_id", "101").navigation();
        ProductDetailActivity detail = start(nextStarted());
        click(detail.findViewById(R.id.activity_product_detail_shopping_cart_view));
        // The chooser's launch intent is kept because receiveResult below must be given the same
        // intent the detail started with.
        Intent toChooser = nextStarted();
        ProductChooseStandardActivity chooser = start(toChooser);

        // withText returns the first TextView in depth-first order whose whole text equals the
        // label, so a label repeated higher in the tree would be tapped instead.
        click(withText(chooser.getWindow().getDecorView(), "白"));
        click(withText(chooser.getWindow().getDecorView(), "L"));
        // One tap on add is expected to give two pieces, so the count must start at 1.
        click(chooser.findViewById(R.id.item_product_standard_props_num_item_add));
        click(chooser.findViewById(R.id.activity_product_choose_standard_add_to_car));

        // The result is not passed to the detail on its own here: the test reads the chooser's
        // result code and intent and delivers them with receiveResult.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(detail).receiveResult(toChooser, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // idle lets the cart request and its toast finish before the assertions read them.
        idle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // cartLine returns null when no row matches, so this asserts a row for SKU 10104 with
        // number exactly 2.
        assertNotNull(cartLine(10104, 2));
    }

    /**
     * Without a choice on every level no SKU is reached: "请选择规格", and the chooser stays open.
     */
    @Test
    public void addingWithoutASpecificationAsksForOne() {
        logIn();
        ARouter.getInstance().build("/product/detail").withString("intent_item_id", "101").navigation();
        ProductDetailActivity detail = start(nextStarted());
        click(detail.findViewById(R.id.activity_product_detail_shopping_cart_view));
        ProductChooseStandardActivity chooser = start(nextStarted());

        click(withText(chooser.getWindow().getDecorView(), "白"));
        click(chooser.findViewById(R.id.activity_product_choose_standard_add_to_car));

        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
    }

    /**
     * Scans every cart row and returns the first one with user id 1 and the given SKU and number.
     * It returns null when none match, so a row with another count does not satisfy the lookup.
     */
    private static JSONObject cartLine(int itemSkuId, int number) {
        for (JSONObject row : server().rows("cart")) {
            if (row.getIntValue("userId") == 1 && row.getIntValue("itemSkuId") == itemSkuId && row.getIntValue("number") == number) {
                return row;
            }
        }
        return null;
    }

    /**
     * Depth-first search from view for a TextView whose text equals text exactly, trying children
     * in index order. It returns null when nothing matches, and click would then be given null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
