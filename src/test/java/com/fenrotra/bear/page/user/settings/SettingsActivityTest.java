package com.fenrotra.bear.page.user.settings;

import android.app.Activity;
import android.content.Intent;

import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.user.center.general.GeneralActivity;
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
        assertEquals("update_user_info_receiver", broadcasts.get(broadcasts.size() - 1).getAction());
    }

    /**
     * Each row with the screen it opens. The account list, login record, contact and account
     * binding rows join this list once their screens are in the build.
     */
    @Test
    public void eachRowOpensItsPage() {
        SettingsActivity activity = open(RouteTable.USER_SETTINGS);
        Object[][] rows = {
                {R.id.activity_settings_general, GeneralActivity.class},
        };
        for (Object[] row : rows) {
            click(activity.findViewById((Integer) row[0]));

            assertEquals(((Class) row[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }
}
