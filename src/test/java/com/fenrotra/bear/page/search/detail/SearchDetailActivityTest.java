/*
 * Checks the search detail screen after a seed login. Setting text in its search box, with no
 * enter key, must fill the three pager pages, each limited to entries carrying the word. Pages are
 * read from the adapter's map by position: 0 for shops, 1 for goods, 2 for ads. The goods and ads
 * pages are read after their tabs are tapped on the indicator. Each check needs one matching entry
 * present and one unrelated entry absent.
 */
package com.fenrotra.bear.page.search.detail;

import android.view.View;
import android.widget.EditText;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.ShownText;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchDetailActivityTest extends BearTestCase {

    /**
     * Typing a word lists the shops, goods and ads that carry it, each under its tab.
     */
    @Test
    public void listsTheShopsGoodsAndAdsOfTheTypedWord() {
        logIn();
        SearchDetailActivity activity = open("/search/detail");

        ((EditText) activity.findViewById(R.id.activity_search_detail_search)).setText("火锅");
        // The search runs on text change; idle lets it and the list updates finish before reading.
        idle();

        String shops = ShownText.of(page(activity, 0));
        assertTrue(shops, shops.contains("山城火锅") && shops.contains("熊记火锅"));
        assertFalse(shops, shops.contains("小熊服饰旗舰店"));

        // The goods tab is tapped before its page is read.
        click(ShownText.tapTarget(activity.indicator, "商品"));
        String goods = ShownText.of(page(activity, 1));
        assertTrue(goods, goods.contains("麻辣牛肉干"));
        assertFalse(goods, goods.contains("纯棉圆领T恤"));

        click(ShownText.tapTarget(activity.indicator, "广告"));
        String ads = ShownText.of(page(activity, 2));
        assertTrue(ads, ads.contains("山城火锅开业大吉"));
        assertFalse(ads, ads.contains("小熊服饰春装上新"));
    }

    /**
     * The adapter keeps pages in a map keyed by the position as a string, such as "1". A page not
     * in the map gives null.
     */
    private static View page(SearchDetailActivity activity, int position) {
        return (View) activity.adapter.map.get(String.valueOf(position));
    }
}
