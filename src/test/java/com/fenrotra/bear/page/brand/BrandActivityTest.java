/*
 * Checks that the brand screen, opened by its route, lists exactly the brands the test server
 * holds, with the title "品牌" and every brand name among its visible texts.
 */
package com.fenrotra.bear.page.brand;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.ShownText;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BrandActivityTest extends BearTestCase {

    /**
     * The brand grid shows every brand the server lists, by name, under the title "品牌".
     */
    @Test
    public void theGridShowsTheServersBrands() {
        BrandActivity activity = open("/brand/main");

        List<JSONObject> brands = server().rows("brands");
        // Comparing the adapter count as well as the names catches extra or duplicated rows, which
        // the containment checks below would let through.
        assertEquals(brands.size(), activity.recyclerView.getAdapter().getItemCount());
        String shown = ShownText.of(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("品牌"));
        for (JSONObject brand : brands) {
            assertTrue(shown, shown.contains(brand.getString("brandName")));
        }
    }
}
