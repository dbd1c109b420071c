/*
 * Checks that a search word is kept and that clearing removes it. Pressing enter in the search box
 * must open the search detail screen with the word as an extra. A second search screen must then
 * list the word in its history. The clear button must remove it both from that list and from the
 * stored keywords HistoryBusiness reads.
 */
package com.fenrotra.bear.page.search;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.fenrotra.bear.R;
import com.fenrotra.bear.business.HistoryBusiness;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.ShownText;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends BearTestCase {

    @Test
    public void keepsTheSearchedWordsAndClearsThem() {
        SearchActivity activity = open("/search/main");
        EditText box = activity.findViewById(R.id.activity_search_search);
        box.setText("耳机");
        // Only a key-down enter event is sent, and it is what triggers the search here.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        Intent results = nextStarted();
        assertEquals("com.fenrotra.bear.page.search.detail.SearchDetailActivity", results.getComponent().getClassName());
        assertEquals("耳机", results.getStringExtra("intent_search_key"));

        // A new instance is opened so its history list is built from what the first search stored.
        SearchActivity again = open("/search/main");
        View history = again.findViewById(R.id.activity_search_history_recycler_view);
        assertTrue(ShownText.of(history), ShownText.of(history).contains("耳机"));

        click(again.findViewById(R.id.activity_search_history_clear));

        // The same history view is read again, so the list must update in place after the clear.
        assertFalse(ShownText.of(history), ShownText.of(history).contains("耳机"));
        // The screen could hide the row while the stored keywords remained, so storage is checked
        // as well.
        assertTrue(new HistoryBusiness(app()).getHistoryKeyword().isEmpty());
    }
}
