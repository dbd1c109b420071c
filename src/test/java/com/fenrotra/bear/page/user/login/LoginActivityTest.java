/*
 * Covers the login screen: registering through it, a refused password and an empty phone.
 * logInWith opens a new login screen, types the phone and password, taps log in and returns the
 * screen. Each test can then check the toast, the cached account and whether the screen finished.
 * The register test hands the register screen's intent back to the login screen as an OK result,
 * and the login screen then holds the new account.
 */
package com.fenrotra.bear.page.user.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.user.register.RegisterActivity;
import com.fenrotra.bear.pojo.javabean.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends BearTestCase {

    /**
     * The new account's number; the test finds its stored row by matching this phoneNumber across
     * all users.
     */
    private static final String NEW_PHONE = "13900000009";

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static LoginActivity logInWith(String phone, String password) {
        LoginActivity login = open("/user/login");
        type(login, R.id.activity_login_username, phone);
        type(login, R.id.activity_login_password, password);
        click(login.findViewById(R.id.activity_login_login));
        return login;
    }

    /**
     * 注册 on the login screen, with the code the server sent; the new account comes back to the
     * login screen as a password account, and logs in again after a logout.
     */
    @Test
    public void registerThenLogIn() {
        LoginActivity login = open("/user/login");
        click(login.findViewById(R.id.activity_login_register));
        // The intent is kept because the same object must be passed to receiveResult below for the
        // login screen to match the result to its request.
        Intent registerIntent = nextStarted();
        RegisterActivity register = start(registerIntent);
        type(register, R.id.activity_register_username, NEW_PHONE);
        click(register.findViewById(R.id.activity_register_send_security_code));
        type(register, R.id.activity_register_security_code, server().securityCode(NEW_PHONE));
        type(register, R.id.activity_register_password, "abc123");
        ((CheckBox) register.findViewById(R.id.activity_register_user_agreement_checkbox)).setChecked(true);
        click(register.findViewById(R.id.activity_register_register));

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // Stays null if no user has NEW_PHONE, in which case the getString below throws a
        // NullPointerException.
        JSONObject stored = null;
        for (JSONObject user : server().rows("users")) {
            if (NEW_PHONE.equals(user.getString("phoneNumber"))) stored = user;
        }
        assertEquals("abc123", stored.getString("password"));
        // The login account and the finish asserted next are checked only after this result
        // reaches the login screen.
        shadowOf(login).receiveResult(registerIntent, Activity.RESULT_OK, null);
        User account = BearApplication.getLoginAccount();
        assertEquals(NEW_PHONE, account.getPhoneNumber());
        // A phone and password account: the profile shows its password row.
        assertTrue(account.isUserLogin());
        assertTrue(login.isFinishing());
        assertNoPasswordInUrls();

        // clearLogin drops the registered session, so the second login has to go through the phone
        // and password.
        BearApplication.clearLogin();
        LoginActivity again = logInWith(NEW_PHONE, "abc123");

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The id in the stored row must equal the logged-in account's, showing that the login
        // found the registered user.
        assertEquals(stored.getInteger("userId"), BearApplication.getLoginAccount().getUserId());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    /**
     * The server refuses the password; the screen says nothing of its own and stays open, logged
     * out.
     */
    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = logInWith(SEED_PHONE, "654321");

        // A null latest toast means no toast was shown at all during this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(BearApplication.getLoginAccount());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginActivity login = logInWith("", SEED_PASSWORD);

        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(BearApplication.getLoginAccount());
        assertFalse(login.isFinishing());
    }
}
