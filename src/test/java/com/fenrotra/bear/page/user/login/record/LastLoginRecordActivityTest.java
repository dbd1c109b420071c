/*
 * Logs in twice so the server's logins table holds two rows, then opens the login record screen
 * and compares its rows with them.
 */
package com.fenrotra.bear.page.user.login.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LastLoginRecordActivityTest extends BearTestCase {

    /**
     * Two logins, two rows with the server's address and time; the last row has no divider.
     */
    @Test
    public void listsTheLogins() {
        logIn();
        logIn();
        LastLoginRecordActivity activity = open("/user/login_record");

        List<JSONObject> logins = server().rows("logins");
        RecyclerView rows = activity.findViewById(R.id.activity_last_login_record_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 is compared with logins.get(1), the table's second row, so the list runs in the
        // reverse of the table's order.
        assertEquals(logins.get(1).getString("ipAddr"),
                ((TextView) first.findViewById(R.id.item_user_contact_view_ip)).getText().toString());
        assertEquals(logins.get(1).getString("loginTime"),
                ((TextView) first.findViewById(R.id.item_user_contact_view_date)).getText().toString());
        // With two rows, row 0 is not the last, so its divider shows; row 1 is last, and its
        // divider is GONE, not INVISIBLE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_user_contact_view_cut_line).getVisibility());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_user_contact_view_cut_line).getVisibility());
    }
}
