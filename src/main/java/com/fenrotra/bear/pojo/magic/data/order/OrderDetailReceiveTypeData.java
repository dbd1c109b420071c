/*
 * Adds no fields of its own; it only marks a receive-type row so the recycler draws it with
 * OrderDetailReceiveTypeViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.order;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.order.OrderDetailReceiveTypeViewHolder;

/**
 * Description：收货方式
 */
public class OrderDetailReceiveTypeData implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderDetailReceiveTypeViewHolder.class;
    }
}
