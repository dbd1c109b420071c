/*
 * Drives the city picker from the home tab. The test starts MainActivity without its welcome page,
 * taps the city label, and starts the intent that tap recorded. It then filters the list by typed
 * text and taps a result. The picker's result is handed back to MainActivity by hand, because
 * Robolectric does not deliver activity results on its own.
 */
package com.fenrotra.bear.page.city;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.main.MainActivity;
import com.fenrotra.bear.page.mall.ShownText;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityPickerActivityTest extends BearTestCase {

    /**
     * From the home tab's city label: the hot cities, then the server's cities by pinyin; empty
     * input finds nothing, the typed pinyin "zhou" finds 杭州市 and 广州市, "杭" only 杭州市;
     * tapping it hands it back, and the home tab shows and saves it.
     */
    @Test
    public void filtersTheCitiesByTypedTextAndSavesThePickedOne() {
        // With the welcome flag false, MainActivity opens no welcome page, so the next started
        // intent is the picker's own.
        MainActivity main = start(new Intent(app(), MainActivity.class).putExtra(MainActivity.INTENT_WELCOME_FLAT, false));
        click(main.findViewById(R.id.item_search_view_city_name));
        Intent opened = nextStarted();
        CityPickerActivity activity = start(opened);
        String all = ShownText.of(activity.recyclerView);
        // ShownText joins visible texts with a newline after each, so this checks that the three
        // cities appear consecutively and in this order.
        assertTrue(all, all.contains("热门城市") && all.contains("成都市\n广州市\n杭州市\n"));

        EditText input = activity.findViewById(R.id.activity_city_picker_input);
        input.requestFocus();
        input.setText("zhou");
        // idle() runs the main-looper work queued by the text change before the result list is
        // read.
        idle();

        View found = activity.findViewById(R.id.activity_city_picker_selector_recycler_view);
        String shown = ShownText.of(found);
        assertTrue(shown, shown.contains("杭州市") && shown.contains("广州市"));
        assertFalse(shown, shown.contains("宁波市") || shown.contains("深圳市"));
        input.setText("");
        idle();
        // Empty input leaves the result list with no visible text at all, so ShownText returns an
        // empty string.
        assertEquals("", ShownText.of(found));
        input.setText("杭");
        idle();
        assertEquals("杭州市\n", ShownText.of(found));

        // tapTarget climbs from the TextView reading 杭州市 to its nearest ancestor with a click
        // listener, so the tap reaches the row's handler.
        click(ShownText.tapTarget(found, "杭州市"));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picker's result code and intent are passed to MainActivity together with the request
        // intent it started, as the system would deliver them.
        shadowOf(main).receiveResult(opened, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        idle();
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.item_search_view_city_name)).getText().toString());
        // The pick is also stored in the application, not only shown on the label.
        assertEquals("杭州市", BearApplication.getSavedCity());
    }
}
