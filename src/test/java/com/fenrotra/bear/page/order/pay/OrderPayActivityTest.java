/*
 * Follows a "立即购买" from the product page through the choose-standard screen, the checkout and the
 * pay screen to an Alipay payment. It then checks the new unpaid order on the server. The Payment
 * Retrofit interface posts to the server's pay endpoints directly, without the UI, to show that
 * the order cannot be marked paid. withText finds a view by exact text.
 */
package com.fenrotra.bear.page.order.pay;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.order.OrderDetailActivity;
import com.fenrotra.bear.page.product.ProductChooseStandardActivity;
import com.fenrotra.bear.page.product.ProductDetailActivity;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderPayActivityTest extends BearTestCase {

    /**
     * Built with BaseHttpBuilder, so calls reach the same server the app talks to.
     */
    private interface Payment {
        @POST("order/createOrderPayRecordBefore")
        Call<JSONObject> payRecord(@Query("orderNos") String orderId, @Query("userId") String userId);

        @POST("/order/updateOrderStatus")
        Call<JSONObject> updateOrderStatus(@Body JSONObject order);
    }

    /**
     * 立即购买 on 麻辣牛肉干 (29.90, no points to use): 五香 x2 is chosen, the new order page takes
     * the default address (its whole page on screen: the pay row checks the points), "购买" sends
     * 59.80 to /order/pay, and Alipay makes an unpaid order on the server; the payment answers
     * unpaid: "支付失败". Posted straight to the server's pay endpoints, the order stays unpaid.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void checkoutCreatesAnUnpaidOrderAndThePaymentAnswersUnpaid() throws IOException {
        logIn();
        ARouter.getInstance().build("/product/detail").withString("intent_item_id", "105").navigation();
        ProductDetailActivity detail = start(nextStarted());
        // The buy view opens the standard chooser for a result.
        click(detail.findViewById(R.id.activity_product_detail_buy_view));
        Intent toChooser = nextStarted();
        ProductChooseStandardActivity chooser = start(toChooser);
        click(withText(chooser.getWindow().getDecorView(), "五香"));
        click(chooser.findViewById(R.id.item_product_standard_props_num_item_add));
        click(chooser.findViewById(R.id.activity_product_choose_standard_buy));
        // The chooser's result is handed back to the product page by hand. The product page then
        // starts the checkout picked up below.
        shadowOf(detail).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
        OrderDetailActivity checkout = start(nextStarted());
        click(checkout.findViewById(R.id.activity_order_detail_button_3));
        Intent toPay = nextStarted();
        // Two of the 29.90 item make 59.80, passed to the pay screen as a String.
        assertEquals("59.80", toPay.getStringExtra("intent_price"));
        OrderPayActivity pay = start(toPay);
        int before = server().rows("orders").size();

        // The Alipay button creates the order before the payment runs.
        click(pay.findViewById(R.id.activity_order_pay_ali_pay));

        List<JSONObject> orders = server().rows("orders");
        assertEquals(before + 1, orders.size());
        JSONObject order = orders.get(before);
        // Status 0 (unpaid), pay type "1", and the full 59.80 as payPrice.
        assertEquals(0, order.getIntValue("status"));
        assertEquals("1", order.getString("payType"));
        assertEquals("59.80", order.getString("payPrice"));
        // The chosen 五香 standard is expected as SKU 10502.
        assertEquals("10502", order.getJSONArray("orderItemList").getJSONObject(0).getString("itemSkuId"));
        // The address of the default consignee that the checkout took.
        assertEquals("文三路100号", order.getJSONObject("orderConsignee").getString("address"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());

        Payment payment = BaseHttpBuilder.build().create(Payment.class);
        // Creates a pay record first, then asks for status 1. The server refuses with "订单未支付", and
        // the row keeps status 0.
        payment.payRecord(order.getString("orderId"), order.getString("userId")).execute();
        JSONObject paid = new JSONObject();
        paid.put("orderId", order.get("orderId"));
        paid.put("userId", order.get("userId"));
        paid.put("status", 1);
        assertEquals("订单未支付", payment.updateOrderStatus(paid).execute().body().getString("msg"));
        assertEquals(0, server().rows("orders").get(before).getIntValue("status"));
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. Returns the first match,
     * or null if none is found.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
