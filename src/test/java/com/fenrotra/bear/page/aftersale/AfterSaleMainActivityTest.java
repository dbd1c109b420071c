/*
 * Follows a refund through the after-sale centre. On the first tab, order 2024040100002's 申请退款
 * button opens the refund form, where the first reason in the popup and a note are submitted; the
 * server's order then has status 7. On the second tab the same order shows 退款中, and its row opens
 * the info screen, whose fields are checked. row opens the centre afresh by route on each call, so
 * it sees the server's current data.
 */
package com.fenrotra.bear.page.aftersale;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.aftersale.info.AfterSaleInfoActivity;
import com.fenrotra.bear.pojo.javabean.Order;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AfterSaleMainActivityTest extends BearTestCase {

    /**
     * The row of the order on a tab of the after-sale centre, opened as the Mine tab's "售后中心"
     * row opens it.
     */
    private static View row(String orderId, int tab) {
        AfterSaleMainActivity activity = open("/after_sale/main");
        // Switches tabs without smooth scrolling; idle lets that tab load.
        activity.viewPager.setCurrentItem(tab, false);
        idle();
        // Tab 0 reads allOrders, and any other tab reads applyOrders.
        List<? extends Order> orders = tab == 0 ? activity.adapter.allOrders : activity.adapter.applyOrders;
        int index = 0;
        // There is no bound check: if the order is not listed, get throws
        // IndexOutOfBoundsException and the test ends.
        while (!orders.get(index).getOrderId().equals(orderId)) {
            index++;
        }
        RecyclerView list = ((View) activity.adapter.map.get(String.valueOf(tab)))
                .findViewById(R.id.view_pager_invoice_item_view_recycler_view);
        // Scrolling first makes the row get bound, since findViewHolderForAdapterPosition returns
        // null for a position not laid out.
        list.scrollToPosition(index);
        idle();
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAndShowsARefundAskedFromTheAfterSaleCentre() {
        logIn();
        View paid = row("2024040100002", 0);
        assertEquals("申请退款", text(paid, R.id.item_order_list_item_view_again));
        click(paid.findViewById(R.id.item_order_list_item_view_again));
        Activity refund = start(nextStarted());
        click(refund.findViewById(R.id.item_order_refund_view_reason));
        RecyclerView reasons = shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popupwindow_selector_view_recycler_view);
        // The first reason is the one the info screen later shows as 不想要了.
        click(reasons.findViewHolderForAdapterPosition(0).itemView);
        ((TextView) refund.findViewById(R.id.item_order_refund_view_content)).setText("买多了");
        click(refund.findViewById(R.id.activity_order_refund_submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(7, server().order("2024040100002").getIntValue("status"));

        // Opens a new centre instance, so the second tab lists the order from the updated server
        // row.
        View asked = row("2024040100002", 1);
        assertEquals("退款中", text(asked, R.id.item_order_list_item_view_order_status));
        click(asked);
        AfterSaleInfoActivity info = start(nextStarted());

        assertEquals("待退款", text(info.getWindow().getDecorView(), R.id.tv_after_sale_info_status));
        assertEquals("退款", text(info.getWindow().getDecorView(), R.id.tv_after_sale_info_type));
        assertEquals("2024040100002", text(info.getWindow().getDecorView(), R.id.tv_after_sale_info_order));
        assertEquals("不想要了", text(info.getWindow().getDecorView(), R.id.tv_after_sale_info_reason));
        assertEquals("买多了", text(info.getWindow().getDecorView(), R.id.tv_after_sale_info_question));
        assertEquals("￥199.00", text(info.getWindow().getDecorView(), R.id.tv_after_sale_info_price));
    }
}
