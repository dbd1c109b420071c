/*
 * Opens the category screen by route for goods and then for shops in 杭州市. Each time it compares
 * the left category list and the right child list with the server's goodsTags or shopTags rows.
 * assertShowsChildren checks count and names with a key given per type: goods subTags use
 * "tagName", shop nodes use "name". For goods, search opens the product search for the city and
 * back finishes the screen. For shops, search starts nothing.
 */
package com.fenrotra.bear.page.mall;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.search.detail.SearchDetailActivity;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MallClassActivityTest extends BearTestCase {

    /**
     * "全部" of the mall: the goods categories, the first one's sub-categories beside them, a
     * tapped category shows its own; search opens the product search in the city; back closes.
     * For shops the shop categories and their nodes show, and search does nothing.
     */
    @Test
    public void theCategoriesShowTheSelectedOnesChildrenAndSearchAndBackWork() {
        MallClassActivity goods = openClasses("goods");
        List<JSONObject> tags = server().rows("goodsTags");
        // The left list has one category row per server tag.
        assertEquals(tags.size(), goods.classRecyclerView.getAdapter().getItemCount());
        // Before any tap, the first category is selected and its children are shown.
        assertShowsChildren(goods, tags.get(0).getJSONArray("subTags"), "tagName");

        // tapTarget finds the row whose text equals the second tag's name and climbs to its
        // clickable ancestor.
        click(ShownText.tapTarget(goods.classRecyclerView, tags.get(1).getString("tagName")));
        assertShowsChildren(goods, tags.get(1).getJSONArray("subTags"), "tagName");

        click(goods.findViewById(R.id.activity_mall_class_search));
        Intent search = nextStarted();
        assertEquals(SearchDetailActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(SearchDetailActivity.SearchType.PRODUCT, search.getSerializableExtra("intent_search_type"));
        // The city given as "intent_city_name" on opening is passed on to the search.
        assertEquals("杭州市", search.getStringExtra("intent_search_city"));

        click(goods.findViewById(R.id.activity_mall_class_back));
        assertTrue(goods.isFinishing());

        MallClassActivity shops = openClasses("shop");
        List<JSONObject> shopTags = server().rows("shopTags");
        assertEquals(shopTags.size(), shops.classRecyclerView.getAdapter().getItemCount());
        assertShowsChildren(shops, shopTags.get(0).getJSONArray("nodes"), "name");
        click(shops.findViewById(R.id.activity_mall_class_search));
        // A null from nextStarted() means the shop search tap started nothing.
        assertNull(nextStarted());
    }

    private static MallClassActivity openClasses(String type) {
        // "intent_class_type" selects the category set; this test uses the values "goods" and
        // "shop".
        ARouter.getInstance().build("/mall/main_class").withString("intent_city_name", "杭州市")
                .withString("intent_class_type", type).navigation();
        return start(nextStarted());
    }

    private static void assertShowsChildren(MallClassActivity activity, JSONArray children, String nameKey) {
        // The count must match exactly. Each name is then only looked for within the joined
        // visible text, so the order of the children is not checked.
        assertEquals(children.size(), activity.itemRecyclerView.getAdapter().getItemCount());
        String shown = ShownText.of(activity.itemRecyclerView);
        for (int i = 0; i < children.size(); i++) {
            assertTrue(shown, shown.contains(children.getJSONObject(i).getString(nameKey)));
        }
    }
}
