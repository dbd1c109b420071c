/*
 * Reaches a checkout by clicking "再来一单" on a done order, then opens the invoice screen from the
 * checkout's "发票信息" row. The test fills the paper invoice page and reads the invoice data from the
 * result intent. It then hands that intent back to the checkout with receiveResult, because the
 * result is not delivered on its own here. type and withText fill and find views; invoiceRow finds
 * the row's description text.
 */
package com.fenrotra.bear.page.order.invoice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InvoiceActivityTest extends BearTestCase {

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /**
     * findViewsWithText matches views whose text contains the given text, ignoring case, and the
     * first match is returned. No match throws IndexOutOfBoundsException.
     */
    private static View withText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * The description of the checkout's "发票信息" row.
     */
    private static TextView invoiceRow(RecyclerView rows) {
        // Scrolls to the last row so the invoice row is laid out before it is searched for.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
        return rows.findContainingItemView(withText(rows, "发票信息")).findViewById(R.id.item_mine_normal_desc);
    }

    /**
     * A paper invoice asked at checkout (an order bought again): the picked area and the typed
     * fields come back to the order's invoice row.
     */
    @Test
    public void submitsAPaperInvoiceToTheCheckout() {
        logIn();
        ARouter.getInstance().build("/order/main").withString("intent_order_id", "2024040100005").navigation();
        // On a done order, button3 is "再来一单", which opens a checkout.
        click(start(nextStarted()).findViewById(R.id.activity_order_detail_button_3));
        Activity checkout = start(nextStarted());
        RecyclerView rows = checkout.findViewById(R.id.activity_order_detail_recycler_view);
        assertEquals("不开发票", invoiceRow(rows).getText().toString());
        click(rows.findContainingItemView(invoiceRow(rows)));
        Intent asked = nextStarted();
        InvoiceActivity activity = start(asked);

        // Page 1 is the paper invoice page. Pages are found by their position tag, so
        // findViewWithTag(1) returns it once idle has built it.
        activity.viewPager.setCurrentItem(1, false);
        idle();
        View page = activity.viewPager.findViewWithTag(1);
        click(page.findViewById(R.id.item_invoice_ticket_info_view_title_type_per));
        type(page, R.id.item_invoice_ticket_info_view_title, "张三");
        type(page, R.id.item_invoice_user_info_view_user, "张三");
        type(page, R.id.item_invoice_user_info_view_mobile, "13800000001");
        click(page.findViewById(R.id.item_invoice_user_info_view_address));
        // Accepting the area dialog with "确定" keeps its first pick, which the checks below expect
        // as 北京市 and 东城区.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        type(page, R.id.item_invoice_user_info_view_address_detail, "长安街1号");
        click(activity.findViewById(R.id.activity_invoice_button));

        // The invoice button sets this result; invoice type 1 is the paper invoice.
        Intent result = shadowOf(activity).getResultIntent();
        OrderDetailInvoiceInfoData invoice = (OrderDetailInvoiceInfoData) result.getSerializableExtra("intent_invoice_info");
        assertEquals(1, invoice.getInvoiceType());
        assertEquals("个人/非企业单位", invoice.getInvoiceTitleType());
        assertEquals("张三", invoice.getInvoiceTitle());
        assertEquals("北京市", invoice.getProvinceName());
        assertEquals("东城区", invoice.getDistrictName());
        assertEquals("长安街1号", invoice.getConsigneeAddress());

        // Passes the invoice screen's result to the checkout as if it had just returned.
        shadowOf(checkout).receiveResult(asked, Activity.RESULT_OK, result);
        idle();
        assertEquals("个人/非企业单位", invoiceRow(rows).getText().toString());
        // Asking for an invoice leaves the done order's server status at 3.
        assertEquals(3, server().order("2024040100005").getIntValue("status"));
    }
}
