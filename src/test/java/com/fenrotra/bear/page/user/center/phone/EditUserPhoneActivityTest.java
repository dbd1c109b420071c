/*
 * Walks the two-step phone change. The same code field first takes the current password, then a
 * security code the test server issued for the new number. The test checks the stored phone, the
 * cached account, the OK result and that the screen finishes, and ends with
 * assertNoPasswordInUrls.
 */
package com.fenrotra.bear.page.user.center.phone;

import android.app.Activity;
import android.widget.EditText;

import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditUserPhoneActivityTest extends BearTestCase {

    private static final String NEW_PHONE = "13900000008";

    /**
     * Step 1 checks the password of the phone shown; step 2 binds the new phone with the code the
     * server sent to it.
     */
    @Test
    public void changePhone() {
        logIn();
        EditUserPhoneActivity activity = open("/user/info_edit_phone");
        EditText phone = activity.findViewById(R.id.activity_edit_user_phone_phone_num);
        EditText code = activity.findViewById(R.id.activity_edit_user_phone_security_code);
        assertEquals(SEED_PHONE, phone.getText().toString());
        // The phone field starts disabled and is enabled only once the password step passes, so
        // the shown number can't be edited before that check.
        assertFalse(phone.isEnabled());

        code.setText(SEED_PASSWORD);
        click(activity.findViewById(R.id.activity_edit_user_phone_sure));

        assertTrue(phone.isEnabled());
        assertEquals("请输入验证码", code.getHint().toString());
        phone.setText(NEW_PHONE);
        click(activity.findViewById(R.id.activity_edit_user_phone_send_security_code));
        // The code is read from the server after the send tap, which is what asks for a code for
        // NEW_PHONE.
        code.setText(server().securityCode(NEW_PHONE));
        click(activity.findViewById(R.id.activity_edit_user_phone_sure));

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_PHONE, server().rows("users").get(0).getString("phoneNumber"));
        assertEquals(NEW_PHONE, BearApplication.getLoginAccount().getPhoneNumber());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertNoPasswordInUrls();
    }
}
