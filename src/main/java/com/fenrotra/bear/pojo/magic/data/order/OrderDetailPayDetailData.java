/*
 * Wraps an Order for the row of the order detail page that shows its number, pay type and times,
 * drawn by OrderDetailPayDetailViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.order;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Order;
import com.fenrotra.bear.pojo.magic.holder.order.OrderDetailPayDetailViewHolder;

/**
 * 订单详情: order number, pay type and times of the order.
 */
public class OrderDetailPayDetailData implements IBaseData {

    /**
     * A reference to the whole Order, not copied fields; null until set.
     */
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderDetailPayDetailViewHolder.class;
    }
}
