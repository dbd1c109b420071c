/*
 * Changes the password, entering the seed password as the old one. It checks that the server
 * stores the new password, the user is logged out, a user info update is broadcast and the screen
 * closes, then ends with assertNoPasswordInUrls.
 */
package com.fenrotra.bear.page.user.center.password;

import android.content.Intent;
import android.widget.EditText;

import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditUserPasswordActivityTest extends BearTestCase {

    @Test
    public void changePasswordLogsOut() {
        logIn();
        EditUserPasswordActivity activity = open("/user/info_edit_password");
        ((EditText) activity.findViewById(R.id.activity_edit_user_password_old_password)).setText(SEED_PASSWORD);
        ((EditText) activity.findViewById(R.id.activity_edit_user_password_new_password)).setText("abcdef");
        ((EditText) activity.findViewById(R.id.activity_edit_user_password_new_password_confirm)).setText("abcdef");
        click(activity.findViewById(R.id.activity_edit_user_password_button));

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", server().rows("users").get(0).getString("password"));
        // After a successful change the login account is null: the password change ends the
        // session instead of keeping the old account.
        assertNull(BearApplication.getLoginAccount());
        List<Intent> broadcasts = shadowOf(app()).getBroadcastIntents();
        // Only the last broadcast is checked, so any sent earlier, such as during logIn(), do not
        // affect the result.
        assertEquals("update_user_info_receiver", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(activity.isFinishing());
        assertNoPasswordInUrls();
    }
}
