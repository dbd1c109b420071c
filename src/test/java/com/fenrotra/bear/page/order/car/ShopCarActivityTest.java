package com.fenrotra.bear.page.order.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenrotra.bear.R;
import com.fenrotra.bear.host.BearTestCase;
import com.fenrotra.bear.page.order.OrderDetailActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShopCarActivityTest extends BearTestCase {

    /**
     * The seed cart: 快充充电器 (SKU 10401) x2 on top, 纯棉圆领T恤 (10101) x1. "+" on the charger makes
     * it 3 on the server and in the total of the selected row; deleting the selected row removes
     * it from the server's cart and from the list.
     */
    @Test
    public void theCartChangesACountAndDeletesAnItem() {
        logIn();
        ShopCarActivity activity = open("/shop/car");
        RecyclerView rows = activity.findViewById(R.id.activity_shop_car_recycler_view);
        View charger = rows.getChildAt(0);
        assertEquals("快充充电器", ((TextView) charger.findViewById(R.id.item_order_detail_product_view_product_name)).getText().toString());
        assertEquals("showing the cart changes no count", 0, cartUpdates());

        click(charger.findViewById(R.id.item_order_detail_product_number_add));
        click(charger.findViewById(R.id.item_order_detail_product_check));

        assertEquals(3, line(10401).getIntValue("number"));
        assertEquals("3", ((TextView) charger.findViewById(R.id.item_order_detail_product_number)).getText().toString());
        assertEquals("￥ 147.0", ((TextView) activity.findViewById(R.id.activity_shop_car_total_price)).getText().toString());

        click(activity.findViewById(R.id.activity_shop_car_delete));

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(line(10401));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /**
     * Checking out the whole seed cart (shops 1 and 2): the points cover it, so the new order page
     * makes one paid order per shop at once and the lines leave the cart.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void checkingOutTheCartMakesAnOrderPerShop() {
        logIn();
        ShopCarActivity activity = open("/shop/car");
        click(activity.findViewById(R.id.activity_shop_car_all_check));
        click(activity.findViewById(R.id.activity_shop_car_order));
        OrderDetailActivity checkout = start(nextStarted());
        int before = server().rows("orders").size();

        click(checkout.findViewById(R.id.activity_order_detail_button_3));

        List<JSONObject> orders = server().rows("orders");
        assertEquals(before + 2, orders.size());
        for (JSONObject order : orders.subList(before, orders.size())) {
            assertEquals(1, order.getIntValue("status"));
        }
        assertTrue(server().rows("cart").isEmpty());
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Deleting with no row selected sends nothing: "选择队列为空".
     */
    @Test
    public void deletingNothingSelectedIsRefused() {
        logIn();
        ShopCarActivity activity = open("/shop/car");

        click(activity.findViewById(R.id.activity_shop_car_delete));

        assertEquals("选择队列为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server().rows("cart").size());
    }

    private static int cartUpdates() {
        int updates = 0;
        for (String request : server().requests()) {
            if (request.contains("cart/updateCart")) updates++;
        }
        return updates;
    }

    private static JSONObject line(int itemSkuId) {
        for (JSONObject row : server().rows("cart")) {
            if (row.getIntValue("userId") == 1 && row.getIntValue("itemSkuId") == itemSkuId) {
                return row;
            }
        }
        return null;
    }
}
