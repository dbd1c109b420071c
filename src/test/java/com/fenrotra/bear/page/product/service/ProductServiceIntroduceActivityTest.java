/*
 * Opens the service introduction route and checks that its close button finishes the screen.
 */
package com.fenrotra.bear.page.product.service;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ProductServiceIntroduceActivityTest extends BearTestCase {

    @Test
    public void closeEndsTheServiceIntroduction() {
        ProductServiceIntroduceActivity activity = open("/product/service_introduce");

        // The close button is looked up by the same id the product parameters screen uses.
        click(activity.findViewById(R.id.activity_product_params_close));
        assertTrue(activity.isFinishing());
    }
}
