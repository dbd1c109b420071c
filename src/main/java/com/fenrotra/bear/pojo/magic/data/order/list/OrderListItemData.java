/*
 * Extends an Order into a list row drawn by OrderListItemViewHolder, adding one flag that records
 * whether the order is an after-sale entry.
 */
package com.fenrotra.bear.pojo.magic.data.order.list;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Order;
import com.fenrotra.bear.pojo.magic.holder.order.list.OrderListItemViewHolder;

/**
 * Description：普通订单列表
 */
public class OrderListItemData extends Order implements IBaseData {
    /**
     * Defaults to false, so ordinary orders need no setter call.
     */
    private boolean isAfterSale = false;

    public boolean isAfterSale() {
        return isAfterSale;
    }

    public void setAfterSale(boolean afterSale) {
        isAfterSale = afterSale;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderListItemViewHolder.class;
    }
}
