/*
 * Reaches the refund form from a paid order's "申请售后" button. One test picks a reason from the
 * popup and submits it; the other submits without a reason. Each checks the toast, whether the
 * activity finishes, and the order's server status.
 */
package com.fenrotra.bear.page.order.reject;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderRefundActivityTest extends BearTestCase {

    /**
     * The paid order's detail, then its "申请售后" button, as a user reaches the refund form.
     */
    private static OrderRefundActivity refundOfPaidOrder() {
        ARouter.getInstance().build("/order/main").withString("intent_order_id", "2024040100002").navigation();
        // On a paid order, button2 is "申请售后"; idle lets the click's start reach nextStarted.
        start(nextStarted()).findViewById(R.id.activity_order_detail_button_2).performClick();
        idle();
        return start(nextStarted());
    }

    @Test
    public void requestsARefundWithAReason() {
        logIn();
        OrderRefundActivity activity = refundOfPaidOrder();
        // The refund form gets tg "2" from the paid order.
        assertEquals("2", activity.tg);

        click(activity.findViewById(R.id.item_order_refund_view_reason));
        // The reason list lives in a popup window, found through the application's latest popup.
        RecyclerView reasons = shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popupwindow_selector_view_recycler_view);
        // Row 1 is "商品质量问题", which the reason field shows after the pick.
        click(reasons.findViewHolderForAdapterPosition(1).itemView);
        ((TextView) activity.findViewById(R.id.item_order_refund_view_content)).setText("尺码不对");
        click(activity.btSubmit);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("商品质量问题",
                ((TextView) activity.findViewById(R.id.item_order_refund_view_reason)).getText().toString());
        // Server status 7 marks a refund as asked.
        assertEquals(7, server().order("2024040100002").getIntValue("status"));
    }

    @Test
    public void refusesARequestWithoutAReason() {
        logIn();
        OrderRefundActivity activity = refundOfPaidOrder();
        ((TextView) activity.findViewById(R.id.item_order_refund_view_content)).setText("尺码不对");

        // With only the content typed and no reason chosen, the form is refused. It stays open and
        // the order keeps status 1.
        click(activity.btSubmit);

        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(1, server().order("2024040100002").getIntValue("status"));
    }
}
