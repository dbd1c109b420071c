/*
 * Checks the product parameters screen against the first product row the server holds, with no
 * login. The screen is routed with that product's itemId and started from the recorded intent. The
 * test requires one list row per stored attribute, each showing its key name, a line break and its
 * value name. It then requires the close button to finish the screen.
 */
package com.fenrotra.bear.page.product.params;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.ShownText;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProductParamsActivityTest extends BearTestCase {

    /**
     * The product's "商品参数" row: each attribute the server holds, name and value; close ends it.
     */
    @Test
    public void theParamsShowTheProductsAttributesAndCloseEndsTheScreen() {
        // The product is taken from the server's own data, so the test follows any change to the
        // seed attributes.
        JSONObject product = server().rows("products").get(0);
        ARouter.getInstance().build("/product/params").withString("intent_item_id", product.getString("itemId"))
                .navigation();
        ProductParamsActivity activity = start(nextStarted());

        JSONArray attributes = product.getJSONArray("attributes");
        // The counts must match exactly, so an extra or missing row fails even when every expected
        // pair is shown.
        assertEquals(attributes.size(), activity.recyclerView.getAdapter().getItemCount());
        String shown = ShownText.of(activity.recyclerView);
        for (int i = 0; i < attributes.size(); i++) {
            JSONObject attribute = attributes.getJSONObject(i);
            // The whole shown text is the failure message, which shows what was on screen when a
            // pair is missing.
            assertTrue(shown, shown.contains(attribute.getString("keyName") + "\n" + attribute.getString("valueName")));
        }

        click(activity.findViewById(R.id.activity_product_params_close));
        assertTrue(activity.isFinishing());
    }
}
