/*
 * Adds no fields of its own; it only marks a cost row so the recycler draws it with
 * OrderDetailCostViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.order;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.order.OrderDetailCostViewHolder;

/**
 * Description：费用详情
 */
public class OrderDetailCostData implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderDetailCostViewHolder.class;
    }
}
