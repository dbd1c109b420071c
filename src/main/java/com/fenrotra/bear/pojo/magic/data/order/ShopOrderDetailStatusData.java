/*
 * Holds the status of an offline order and the id of the shop it was paid at, for the status row
 * of the order detail page drawn by ShopOrderDetailStatusViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.order;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.page.order.OrderDetailActivity;
import com.fenrotra.bear.pojo.magic.holder.order.ShopOrderDetailStatusViewHolder;

/**
 * 订单详情: status of an offline order and the shop it was paid at.
 */
public class ShopOrderDetailStatusData implements IBaseData {

    private OrderDetailActivity.Status status;

    /**
     * Kept as a String, unlike the Integer shop id of BrandTitleData, so convert it when passing
     * it between the two.
     */
    private String shopId;

    public OrderDetailActivity.Status getStatus() {
        return status;
    }

    public void setStatus(OrderDetailActivity.Status status) {
        this.status = status;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ShopOrderDetailStatusViewHolder.class;
    }
}
