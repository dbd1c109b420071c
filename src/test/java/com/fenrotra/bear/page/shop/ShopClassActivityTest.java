/*
 * Opens the shop categories screen and checks that it lists five groups. Its search button must
 * start SearchDetailActivity, and its back button must finish the screen.
 */
package com.fenrotra.bear.page.shop;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.search.detail.SearchDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopClassActivityTest extends BearTestCase {

    /**
     * The shop categories: five groups; search opens the search page; back closes the screen.
     */
    @Test
    public void theCategoriesShowAndSearchAndBackWork() {
        ShopClassActivity activity = open("/shop/class");
        // The count comes from the adapter, so groups not yet laid out still count.
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());

        click(activity.findViewById(R.id.activity_shop_class_view_search));
        // Only the started class is checked; the search screen itself is not run.
        assertEquals(SearchDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(activity.findViewById(R.id.activity_shop_class_back));
        assertTrue(activity.isFinishing());
    }
}
