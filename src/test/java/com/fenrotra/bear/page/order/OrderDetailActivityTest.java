/*
 * Opens seeded orders through the order detail route and checks the bottom button bar that each
 * status gets. bar turns the three buttons into one string for comparison. Two tests click a
 * button, then check the toast, the activity's state and the order's row on the server.
 */
package com.fenrotra.bear.page.order;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderDetailActivityTest extends BearTestCase {

    /**
     * Opens an order as a row of the order centre does.
     */
    static OrderDetailActivity openOrder(String orderId) {
        ARouter.getInstance().build("/order/main").withString("intent_order_id", orderId).navigation();
        return start(nextStarted());
    }

    /**
     * The shown buttons' words, "-" for a hidden one, or "" when the bar is hidden.
     */
    private static String bar(OrderDetailActivity activity) {
        // For example, "-|取消订单|立即支付|" means button1 is hidden and buttons 2 and 3 show those
        // words. Every entry ends with '|'. A hidden bar gives "", which is what the closed,
        // cancelled and refund states expect.
        if (activity.buttonView.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder words = new StringBuilder();
        for (TextView button : new TextView[]{activity.button1, activity.button2, activity.button3}) {
            words.append(button.getVisibility() == View.VISIBLE ? button.getText() : "-").append('|');
        }
        return words.toString();
    }

    @Test
    public void showsTheButtonsOfEachStatus() {
        logIn();
        // Each pair is an order id and its expected bar. The trailing notes give the order's
        // server status.
        String[][] orders = {
                {"2024040100001", "-|取消订单|立即支付|"},    // 0 to pay
                {"2024040100002", "-|申请售后|再来一单|"},    // 1 paid
                {"2024040100003", "申请售后|再来一单|确认收货|"}, // 2 shipped
                {"2024040100004", "去评价|再来一单|申请售后|"},  // 2 received, to evaluate
                {"2024040100005", "-|申请售后|再来一单|"},    // 3 done
                {"2024040100006", ""},                     // 4 closed
                {"2024040100008", ""},                     // 6 cancelled
                {"2024040100009", ""},                     // 7 refund asked
                {"2024040100021", "-|取消订单|立即支付|"},    // offline, 0 to pay
                {"2024040100022", "-|去评价|-|"},            // offline, 1 paid: to evaluate
                {"2024040100023", ""},                     // offline, 3 done
        };
        for (String[] order : orders) {
            // The order id is the failure message, so a mismatch names the order.
            assertEquals(order[0], order[1], bar(openOrder(order[0])));
        }
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        logIn();
        OrderDetailActivity activity = openOrder("2024040100001");

        // On an order waiting for payment, button2 is "取消订单".
        click(activity.button2);

        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderDetailActivity.Status.CANCEL, activity.status);
        assertEquals("", bar(activity));
        // Server status 6 marks the order cancelled.
        assertEquals(6, server().order("2024040100001").getIntValue("status"));
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() {
        logIn();
        OrderDetailActivity activity = openOrder("2024040100003");

        // On a shipped order, button3 is "确认收货".
        click(activity.button3);

        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The status stays 2. Only orderCommentStatus turns 0, which is why reopening the order
        // shows the "去评价" bar also expected for order 2024040100004.
        assertEquals(2, server().order("2024040100003").getIntValue("status"));
        assertEquals(Integer.valueOf(0), server().order("2024040100003").getInteger("orderCommentStatus"));
        assertEquals("去评价|再来一单|申请售后|", bar(openOrder("2024040100003")));
    }
}
