/*
 * Opens the new products page by its route and checks that the title "新品" is shown and that the
 * list holds exactly ten rows.
 */
package com.fenrotra.bear.page.mall.newproduct;

import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.ShownText;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewProductActivityTest extends BearTestCase {

    /**
     * The new products page: titled "新品", it lists its ten products.
     */
    @Test
    public void theNewProductsPageListsTenProducts() {
        NewProductActivity activity = open("/mall/new_product_list");

        String shown = ShownText.of(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("新品"));
        assertEquals(10, activity.recyclerView.getAdapter().getItemCount());
    }
}
