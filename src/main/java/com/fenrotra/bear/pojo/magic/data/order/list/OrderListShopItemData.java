/*
 * Pairs the Shop of an offline order with the Order itself as one order-list row, drawn by
 * OrderListShopItemViewHolder, so the row can show the shop and still reach its order.
 */
package com.fenrotra.bear.pojo.magic.data.order.list;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Order;
import com.fenrotra.bear.pojo.javabean.Shop;
import com.fenrotra.bear.pojo.magic.holder.order.list.OrderListShopItemViewHolder;

/**
 * 订单列表: the shop of an offline order, with the order it belongs to.
 */
public class OrderListShopItemData implements IBaseData {

    /**
     * Both fields start null and have separate setters, so a row can hold one without the other.
     */
    private Shop shop;

    private Order order;

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderListShopItemViewHolder.class;
    }
}
