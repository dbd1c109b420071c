/*
 * Checks the two share pages of the logged-in seed user. The share order page must show its title,
 * the 2.95 income, the referred user's nickname, the income line in yuan and the paid state. The
 * sub-user page must list both referred users and a registration time. Text is read from the whole
 * window for orders, and from the recycler view for users.
 */
package com.fenrotra.bear.page.share;

import android.app.Activity;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.mall.ShownText;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class SharePagesTest extends BearTestCase {

    /**
     * The seed user referred users 2 and 3; user 2's paid order brought a share income of 2.95.
     */
    @Test
    public void theShareOrderAndSubUserPagesListTheirRows() {
        logIn();
        Activity orders = open("/share/order_main");

        String shown = ShownText.of(orders.getWindow().getDecorView());
        assertTrue(shown, shown.contains("分享订单"));
        // 2.95 is checked on its own and again inside the "订单收益" line.
        assertTrue(shown, shown.contains("2.95"));
        assertTrue(shown, shown.contains("用户昵称：阿花"));
        assertTrue(shown, shown.contains("订单收益：2.95元"));
        assertTrue(shown, shown.contains("已支付"));

        // The second screen is opened without closing the first; each read uses its own screen.
        Activity members = open("/share/user_main");

        String users = ShownText.of(members.findViewById(R.id.activity_share_user_recycler_view));
        assertTrue(users, users.contains("阿花") && users.contains("大壮"));
        assertTrue(users, users.contains("2024-02-10 14:30:00"));
    }
}
