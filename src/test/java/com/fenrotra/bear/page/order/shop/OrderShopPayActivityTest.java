package com.fenrotra.bear.page.order.shop;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.order.OrderDetailActivity;
import com.fenrotra.bear.page.order.pay.success.OrderPaySuccessActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class OrderShopPayActivityTest extends BearTestCase {

    /**
     * The shop-pay screen as the scan business opens it for shop 1 (discount 0.9).
     */
    private static OrderShopPayActivity openShopPay() {
        logIn();
        ARouter.getInstance().build("/order/shop_pay").withInt("intent_shop_id", 1).navigation();
        return start(nextStarted());
    }

    private static String text(OrderShopPayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The amount takes at most six integer digits and two decimals, no leading 0 but "0.";
     * an amount of 0 is refused with the code's message and creates no order.
     */
    @Test
    public void theAmountRulesRefuseABadAmount() {
        OrderShopPayActivity activity = openShopPay();
        EditText price = activity.findViewById(R.id.activity_order_shop_pay_price);
        int orders = server().rows("orders").size();

        price.setText("1234567");
        assertEquals("123456", price.getText().toString());
        price.setText("12.345");
        assertEquals("12.34", price.getText().toString());
        price.setText("01");
        assertEquals("0", price.getText().toString());
        click(activity.findViewById(R.id.activity_order_shop_pay_sure));

        assertEquals("请输入正确的付款金额", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server().rows("orders").size());
    }

    /**
     * Something left to pay and no way of payment chosen: "请选择付款方式", no order.
     */
    @Test
    public void anAmountLeftToPayNeedsAWayOfPayment() {
        OrderShopPayActivity activity = openShopPay();
        int orders = server().rows("orders").size();
        ((EditText) activity.findViewById(R.id.activity_order_shop_pay_price)).setText("50");

        click(activity.findViewById(R.id.activity_order_shop_pay_sure));

        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server().rows("orders").size());
    }

    /**
     * 50 yuan at shop 1: 5.00 in points (10%), the other 45.00 from the red pocket with "一键抵扣",
     * nothing left to pay: the paid offline order opens pay success, which shows the shop and opens
     * the order.
     */
    @Test
    public void aZeroAmountOrderReachesPaySuccess() {
        OrderShopPayActivity activity = openShopPay();
        ((EditText) activity.findViewById(R.id.activity_order_shop_pay_price)).setText("50");
        click(activity.findViewById(R.id.activity_order_shop_pay_red_packet_quick));
        assertEquals("5.00", text(activity, R.id.activity_order_shop_pay_integral));
        assertEquals("45.00", text(activity, R.id.activity_order_shop_pay_red_packet));
        assertEquals("0.00", text(activity, R.id.activity_order_shop_pay_price_sum));

        click(activity.findViewById(R.id.activity_order_shop_pay_sure));

        List<JSONObject> orders = server().rows("orders");
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("2", order.getString("tg"));
        assertEquals(1, order.getIntValue("status"));
        assertEquals("50.00", order.getString("totalPrice"));
        Intent toSuccess = nextStarted();
        assertEquals(OrderPaySuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        assertEquals(order.getString("orderId"), toSuccess.getStringExtra("intent_order_id"));
        OrderPaySuccessActivity success = start(toSuccess);
        assertEquals("小熊服饰旗舰店", ((TextView) success.findViewById(R.id.activity_order_pay_success_shop_name)).getText().toString());
        assertEquals("未付款", ((TextView) success.findViewById(R.id.activity_order_pay_success_pay_name)).getText().toString());

        click(success.findViewById(R.id.activity_order_pay_success_order));

        Intent toOrder = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), toOrder.getComponent().getClassName());
        assertEquals(order.getString("orderId"), toOrder.getStringExtra("intent_order_id"));
    }
}
