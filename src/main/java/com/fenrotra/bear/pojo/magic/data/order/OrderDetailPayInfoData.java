package com.fenrotra.bear.pojo.magic.data.order;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Order;
import com.fenrotra.bear.pojo.magic.data.product.SimpleOrderItemData;
import com.fenrotra.bear.pojo.magic.holder.order.OrderDetailPayInfoViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情: prices of the order, with the points and red-packet balance the member may use.
 */
public class OrderDetailPayInfoData implements IBaseData {

    /**
     * Null for an order being placed.
     */
    private Order order;

    /**
     * Empty, not null, until set: the holder walks it for existing orders too.
     */
    private List<SimpleOrderItemData> orderItems = new ArrayList<>();

    /**
     * Points the member has; null until loaded.
     */
    private Float integral;

    /**
     * Red-packet balance; null until loaded.
     */
    private Number coupon;

    /**
     * Set by the holder: whether the points cover what the items may use.
     */
    private boolean enoughIntegral;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<SimpleOrderItemData> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<SimpleOrderItemData> orderItems) {
        this.orderItems = orderItems;
    }

    public Float getIntegral() {
        return integral;
    }

    public void setIntegral(Float integral) {
        this.integral = integral;
    }

    public Number getCoupon() {
        return coupon;
    }

    public void setCoupon(Number coupon) {
        this.coupon = coupon;
    }

    public boolean getEnoughIntegral() {
        return enoughIntegral;
    }

    public void setEnoughIntegral(boolean enoughIntegral) {
        this.enoughIntegral = enoughIntegral;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderDetailPayInfoViewHolder.class;
    }
}
