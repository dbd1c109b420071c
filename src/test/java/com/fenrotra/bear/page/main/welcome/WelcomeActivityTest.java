/*
 * Opens the welcome page by its route and checks that it is still open at first and finishes
 * itself once the main looper has run for SHOW_TIME milliseconds.
 */
package com.fenrotra.bear.page.main.welcome;

import android.os.Looper;

import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.utils.RouteTable;

import java.time.Duration;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends BearTestCase {

    @Test
    public void closesItselfAfterAMoment() {
        WelcomeActivity activity = open(RouteTable.MAIN_WELCOME);
        assertFalse(activity.isFinishing());

        // Advancing the main looper's clock by SHOW_TIME runs the tasks posted with up to that
        // delay, including the one that finishes the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeActivity.SHOW_TIME));

        assertTrue(activity.isFinishing());
    }
}
