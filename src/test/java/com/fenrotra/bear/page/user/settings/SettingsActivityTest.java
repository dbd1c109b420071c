/*
 * Tests the settings screen twice: logging out with an account saved directly through
 * saveLoginInfo, and the page each row starts. The row test first runs as a guest, reading each
 * started intent's target class right after its tap. It then logs in and taps account binding
 * again, expecting the binding page instead of the login page.
 */
package com.fenrotra.bear.page.user.settings;

import android.app.Activity;
import android.content.Intent;

import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.user.account.AccountListActivity;
import com.fenrotra.bear.page.user.account.bind.AccountBindActivity;
import com.fenrotra.bear.page.user.center.contact.UserContactActivity;
import com.fenrotra.bear.page.user.center.general.GeneralActivity;
import com.fenrotra.bear.page.user.login.LoginActivity;
import com.fenrotra.bear.page.user.login.record.LastLoginRecordActivity;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.utils.RouteTable;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends BearTestCase {

    @Test
    public void logoutClearsTheLoginAndTellsTheMainScreen() {
        // The account is saved straight into the application without logIn(), with only an id and
        // a phone set.
        User user = new User();
        user.setUserId(7);
        user.setPhoneNumber("13800000000");
        BearApplication.saveLoginInfo(user);
        SettingsActivity activity = open(RouteTable.USER_SETTINGS);

        click(activity.findViewById(R.id.activity_settings_logout));

        assertNull(BearApplication.getLoginAccount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        List<Intent> broadcasts = shadowOf(app()).getBroadcastIntents();
        // Only the last broadcast is checked, so broadcasts sent earlier do not affect the result.
        assertEquals("update_user_info_receiver", broadcasts.get(broadcasts.size() - 1).getAction());
    }

    /**
     * Each row with the screen it opens for a guest; account binding opens the login page until
     * there is an account.
     */
    @Test
    public void eachRowOpensItsPage() {
        SettingsActivity activity = open(RouteTable.USER_SETTINGS);
        // Each pair is a row's view id and the activity class its tap must start; account binding
        // expects LoginActivity because no one is logged in yet.
        Object[][] rows = {
                {R.id.activity_settings_general, GeneralActivity.class},
                {R.id.activity_settings_account_list, AccountListActivity.class},
                {R.id.activity_settings_login_record, LastLoginRecordActivity.class},
                {R.id.activity_settings_contact, UserContactActivity.class},
                {R.id.activity_settings_account_bind, LoginActivity.class},
        };
        for (Object[] row : rows) {
            click(activity.findViewById((Integer) row[0]));

            // nextStarted is read after every tap, so each row's intent is checked on its own
            // before the next tap.
            assertEquals(((Class) row[1]).getName(), nextStarted().getComponent().getClassName());
        }
        logIn();

        click(activity.findViewById(R.id.activity_settings_account_bind));

        assertEquals(AccountBindActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
