/*
 * Checks account switching between two accounts that logged in on this device. The seed user logs
 * in first and a second phone number logs in through the login screen after it. The account list
 * then shows the newest login in row 0, with the active sign. Tapping row 1 must make the seed
 * account active again: a success toast, exactly one "update_user_info_receiver" broadcast, and
 * the seed account back in row 0 with the sign. The test ends with the base case's
 * assertNoPasswordInUrls.
 */
package com.fenrotra.bear.page.user.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.user.login.LoginActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AccountListActivityTest extends BearTestCase {

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and this helper
     * would then throw.
     */
    private static View row(RecyclerView accounts, int position) {
        return accounts.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.item_account_view_name)).getText().toString();
    }

    /**
     * Two accounts logged in on this device, the second one active: tapping the first makes it the
     * active one again, and the main screen is told.
     */
    @Test
    public void switchAccount() {
        logIn();
        // The second login happens after the seed login, so the device holds two accounts and the
        // second is active.
        LoginActivity login = open("/user/login");
        ((EditText) login.findViewById(R.id.activity_login_username)).setText("13800000002");
        ((EditText) login.findViewById(R.id.activity_login_password)).setText("123456");
        click(login.findViewById(R.id.activity_login_login));
        AccountListActivity activity = open("/user/accsount_list");
        RecyclerView accounts = activity.findViewById(R.id.activity_account_list_recycler_view);
        // Row 0 shows the account that logged in last.
        assertEquals("阿花", name(row(accounts, 0)));
        assertEquals(View.VISIBLE, row(accounts, 0).findViewById(R.id.item_account_view_login_sign).getVisibility());

        List<Intent> broadcasts = shadowOf(app()).getBroadcastIntents();
        // The count before the tap lets the checks below look only at what the switch sends.
        int sent = broadcasts.size();

        click(row(accounts, 1));
        idle();

        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        // Exactly one new broadcast is expected, and get(sent) reads that broadcast.
        assertEquals(sent + 1, broadcasts.size());
        assertEquals("update_user_info_receiver", broadcasts.get(sent).getAction());
        assertEquals(SEED_PHONE, BearApplication.getLoginAccount().getPhoneNumber());
        // After the switch the active account is in row 0 with the sign, and row 1 loses it.
        assertEquals("小熊", name(row(accounts, 0)));
        assertEquals(View.VISIBLE, row(accounts, 0).findViewById(R.id.item_account_view_login_sign).getVisibility());
        assertEquals(View.GONE, row(accounts, 1).findViewById(R.id.item_account_view_login_sign).getVisibility());
        assertNoPasswordInUrls();
    }
}
