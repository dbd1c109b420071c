/*
 * Checks the category detail screen from two routes: a category tapped on the mall page, and a
 * sub-category tapped on the category screen. Each route opens the screen with ARouter and starts
 * the launched activity with start(nextStarted()). tapOn then clicks the shown tag name and starts
 * the detail activity that click launches. assertListsOnSale compares the screen's text and its
 * adapter count with the test server's product rows for that tag. The test ends by opening and
 * closing the filter popup from each title.
 */
package com.fenrotra.bear.page.mall.detail;

import android.app.Activity;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.MallActivity;
import com.fenrotra.bear.page.mall.ShownText;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MallClassDetailActivityTest extends BearTestCase {

    /**
     * A category tapped on the mall (as the class) and a sub-category tapped on the category
     * screen (as the item): each lists the products on sale in it under its name. Each of the
     * three filter titles drops down the filter popup, and back closes it.
     */
    @Test
    public void aCategoryListsItsProductsAndTheFiltersDropDown() {
        logIn();
        // The sub-tags of the first seeded goods tag: index 1 is tapped from the mall and index 0
        // from the category screen, so each route is checked with a different tag.
        JSONArray subTags = server().rows("goodsTags").get(0).getJSONArray("subTags");
        ARouter.getInstance().build("/mall/main").withSerializable("intent_type", MallActivity.Type.TYPE_MALL)
                .navigation();
        assertListsOnSale(tapOn(start(nextStarted()), subTags.getJSONObject(1).getString("tagName")),
                subTags.getJSONObject(1));

        ARouter.getInstance().build("/mall/main_class").withString("intent_city_name", "杭州市")
                .withString("intent_class_type", "goods").navigation();
        MallClassDetailActivity activity = tapOn(start(nextStarted()), subTags.getJSONObject(0).getString("tagName"));
        assertListsOnSale(activity, subTags.getJSONObject(0));

        // All three titles open the same classPopupWindow. The back key must be consumed
        // (onKeyDown returns true) and must close it, so each loop starts with the popup closed.
        for (int title : new int[]{R.id.activity_mall_class_detail_title_1, R.id.activity_mall_class_detail_title_2,
                R.id.activity_mall_class_detail_title_3}) {
            click(activity.findViewById(title));
            assertTrue(activity.classPopupWindow.isShowing());
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertFalse(activity.classPopupWindow.isShowing());
        }
    }

    /**
     * Finds the view showing the given text under the source activity's decor view, clicks it, and
     * starts the activity the click launched, typed as MallClassDetailActivity by the caller.
     */
    private static MallClassDetailActivity tapOn(Activity from, String text) {
        click(ShownText.tapTarget(from.getWindow().getDecorView(), text));
        return start(nextStarted());
    }

    private static void assertListsOnSale(MallClassDetailActivity activity, JSONObject tag) {
        String shown = ShownText.of(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains(tag.getString("tagName")));
        int onSale = 0;
        for (JSONObject product : server().rows("products")) {
            // Only products whose tagId equals the tag's and whose status is 2 are expected on
            // screen; every other product row is ignored.
            if (product.get("tagId").equals(tag.get("tagId")) && product.getIntValue("status") == 2) {
                assertTrue(shown, shown.contains(product.getString("title")));
                onSale++;
            }
        }
        // Without this check a tag with no on-sale products would pass, since an empty list and a
        // count of 0 match.
        assertTrue(onSale > 0);
        assertEquals(onSale, activity.recyclerView.getAdapter().getItemCount());
    }
}
