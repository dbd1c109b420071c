package com.fenrotra.bear.page.order.pay;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.pojo.javabean.Address;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.product.SimpleOrderItemData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderPayActivityTest extends BearTestCase {

    /**
     * A cart line as the cart hands it to checkout (payPrice = salePrice, shopId = sellId).
     */
    private static SimpleOrderItemData line(String itemSkuId, int shopId, String price, int number) {
        ProductData product = new ProductData();
        product.setItemSkuId(itemSkuId);
        product.setSellId(shopId);
        product.setShopId(shopId);
        product.setSalePrice(price);
        product.setPayPrice(price);
        product.setNumber(number);
        product.setDeductPrice("0");
        return new SimpleOrderItemData(product);
    }

    /**
     * The two seed cart lines (T-shirt of shop 1, charger of shop 2) go to /order/pay as the order
     * detail sends a new order with a consignee; Alipay makes one unpaid order per shop on the
     * server, takes the lines out of the cart, and the payment answers unpaid: "支付失败".
     */
    @Test
    public void checkoutCreatesAnUnpaidOrderAndThePaymentAnswersUnpaid() {
        logIn();
        ArrayList<SimpleOrderItemData> items = new ArrayList<>();
        items.add(line("10101", 1, "59.00", 1));
        items.add(line("10401", 2, "49.00", 2));
        Address consignee = new Address();
        consignee.setId(1);
        consignee.setName("小熊");
        ARouter.getInstance().build("/order/pay")
                .withString("intent_business_type", "intent_pay_product")
                .withSerializable("intent_product_list", items)
                .withString("intent_price", "157.00")
                .withSerializable("intent_pay_consignee", consignee)
                .navigation();
        OrderPayActivity activity = start(nextStarted());
        int before = server().rows("orders").size();

        click(activity.findViewById(R.id.activity_order_pay_ali_pay));

        List<JSONObject> orders = server().rows("orders");
        assertEquals(before + 2, orders.size());
        for (JSONObject order : orders.subList(before, orders.size())) {
            assertEquals(0, order.getIntValue("status"));
            assertEquals("1", order.getString("payType"));
            assertEquals("小熊", order.getJSONObject("orderConsignee").getString("name"));
        }
        assertEquals("59.00", orders.get(before).getString("payPrice"));
        assertEquals("98.00", orders.get(before + 1).getString("payPrice"));
        assertTrue(server().rows("cart").isEmpty());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
