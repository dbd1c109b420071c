/*
 * Checks that each of the four buttons on the main test screen starts the screen the table pairs
 * it with.
 */
package com.fenrotra.bear.test;

import android.app.Activity;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.webview.WebViewActivity;
import com.fenrotra.bear.utils.RouteTable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainTestActivityTest extends BearTestCase {

    @Test
    public void eachButtonOpensItsScreen() {
        MainTestActivity activity = open(RouteTable.TEST_MAIN);
        // Each row pairs a button id with the activity class that button must start.
        Object[][] buttons = {
                {R.id.test1, WebViewActivity.class},
                {R.id.test2, FrescoTestActivity.class},
                {R.id.test3, RxAndroidTestActivity.class},
                {R.id.test4, EnvConfigActivity.class},
        };
        for (Object[] button : buttons) {
            click(activity.findViewById((Integer) button[0]));

            // The intent that the click started is turned into an activity, and its class is
            // compared with the row's.
            Activity opened = start(nextStarted());
            assertEquals(button[1], opened.getClass());
        }
    }
}
