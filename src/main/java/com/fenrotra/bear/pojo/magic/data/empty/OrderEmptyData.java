/*
 * Stateless marker item; all instances are interchangeable, and bindHolder always returns
 * OrderEmptyViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.empty;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.empty.OrderEmptyViewHolder;

public class OrderEmptyData implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderEmptyViewHolder.class;
    }
}
