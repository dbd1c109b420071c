/*
 * Resets the seed user's password on the find-back screen with the security code the test server
 * issued for SEED_PHONE. It then logs in on a new login screen with the new password, checks the
 * account and ends with assertNoPasswordInUrls.
 */
package com.fenrotra.bear.page.user.login;

import android.widget.EditText;

import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.utils.RouteTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PasswordFindBackActivityTest extends BearTestCase {

    /**
     * Casts the view to EditText, so an id naming another view type throws ClassCastException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The code the server sends resets the password, and the new one logs in.
     */
    @Test
    public void findBackThenLogInWithTheNewPassword() {
        PasswordFindBackActivity activity = open(RouteTable.USER_PSW_FIND_BACK);
        type(activity, R.id.activity_password_find_back_username, SEED_PHONE);
        click(activity.findViewById(R.id.activity_password_find_back_send_security_code));
        // The code is read after the send tap, which requests it for SEED_PHONE.
        type(activity, R.id.activity_password_find_back_security_code, server().securityCode(SEED_PHONE));
        type(activity, R.id.activity_password_find_back_password, "654321");
        click(activity.findViewById(R.id.activity_password_find_back_sure));

        assertEquals("修改密码成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // The find-back screen closes after the reset, so the login is done on a new screen opened
        // by its route.
        assertTrue(activity.isFinishing());
        LoginActivity login = open("/user/login");
        type(login, R.id.activity_login_username, SEED_PHONE);
        type(login, R.id.activity_login_password, "654321");
        click(login.findViewById(R.id.activity_login_login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SEED_PHONE, BearApplication.getLoginAccount().getPhoneNumber());
        assertNoPasswordInUrls();
    }
}
