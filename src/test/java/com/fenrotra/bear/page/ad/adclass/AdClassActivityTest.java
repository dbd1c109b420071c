/*
 * Checks the ad class screen opened by its route: its first two pager pages each list three ads,
 * and tapping the 购物 tag on the first page narrows that page to one ad. Both helpers read only the
 * rows a recycler view has laid out as children, not the adapter's item count.
 */
package com.fenrotra.bear.page.ad.adclass;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.utils.RouteTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * A tall screen, so that every ad row is laid out.
 */
@Config(qualifiers = "h2000dp")
public class AdClassActivityTest extends BearTestCase {

    /**
     * The titles of the ads a page lists.
     */
    private static List<String> adTitles(View page) {
        // Rows are read in child order, which is the order they are laid out on screen.
        RecyclerView ads = page.findViewById(R.id.view_pager_ad_class_view_recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ads.getChildCount(); i++) {
            titles.add(((TextView) ads.getChildAt(i).findViewById(R.id.item_ad_class_item_view_content)).getText().toString());
        }
        return titles;
    }

    /**
     * Returns the whole row rather than its text chip, because the row is what the test clicks. A
     * missing tag fails the test with the tag's name.
     */
    private static View tag(View page, String name) {
        RecyclerView tags = page.findViewById(R.id.view_pager_ad_class_view_ad_class_view);
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView chip = tags.getChildAt(i).findViewById(R.id.item_ad_tag_view_content);
            if (name.equals(chip.getText().toString())) {
                return tags.getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + name);
    }

    @Test
    public void theTabsListTheAdsAndATagFiltersThem() {
        logIn();
        AdClassActivity activity = open(RouteTable.AD_CLASS);
        ViewPager pager = activity.findViewById(R.id.activity_ad_class_view_pager);
        // The first child view of the pager is taken as the first page.
        View hot = pager.getChildAt(0);

        assertEquals(3, adTitles(hot).size());
        assertEquals(3, adTitles(pager.getChildAt(1)).size());

        // The filtered titles are read again from the same page view, so the filter must refresh
        // that page's list in place.
        click(tag(hot, "购物"));

        assertEquals(Collections.singletonList("杭州门店春装上新，领红包更优惠。"), adTitles(hot));
    }
}
