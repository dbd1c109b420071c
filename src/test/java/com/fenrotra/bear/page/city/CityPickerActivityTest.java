package com.fenrotra.bear.page.city;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.ShownText;
import com.fenrotra.bear.pojo.javabean.area.City;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityPickerActivityTest extends BearTestCase {

    /**
     * The hot cities, then the server's cities by pinyin; empty input finds nothing, the typed
     * pinyin "zhou" finds 杭州市 and 广州市, "杭" only 杭州市; tapping it hands it back.
     */
    @Test
    public void filtersTheCitiesByTypedTextAndHandsBackThePickedOne() {
        CityPickerActivity activity = open("/main/city_picker");
        String all = ShownText.of(activity.recyclerView);
        assertTrue(all, all.contains("热门城市") && all.contains("成都市\n广州市\n杭州市\n"));

        EditText input = activity.findViewById(R.id.activity_city_picker_input);
        input.requestFocus();
        input.setText("zhou");
        idle();

        View found = activity.findViewById(R.id.activity_city_picker_selector_recycler_view);
        String shown = ShownText.of(found);
        assertTrue(shown, shown.contains("杭州市") && shown.contains("广州市"));
        assertFalse(shown, shown.contains("宁波市") || shown.contains("深圳市"));

        input.setText("");
        idle();
        assertEquals("", ShownText.of(found));
        input.setText("杭");
        idle();
        assertEquals("杭州市\n", ShownText.of(found));

        click(ShownText.tapTarget(found, "杭州市"));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        City city = (City) shadowOf(activity).getResultIntent().getSerializableExtra(CityPickerActivity.INTENT_PICK_CITY);
        assertEquals("杭州市", city.getName());
        assertTrue(activity.isFinishing());
    }
}
