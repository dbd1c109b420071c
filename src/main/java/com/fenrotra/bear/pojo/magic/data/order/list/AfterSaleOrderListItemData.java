/*
 * Inherits everything from OrderListItemData, including the same OrderListItemViewHolder, so
 * after-sale orders use the normal order row layout.
 */
package com.fenrotra.bear.pojo.magic.data.order.list;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.order.list.OrderListItemViewHolder;

/**
 * Description：售后订单列表
 */
public class AfterSaleOrderListItemData extends OrderListItemData implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderListItemViewHolder.class;
    }
}
