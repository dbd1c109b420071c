/*
 * Field-free marker item whose bindHolder returns CollectionEmptyViewHolder; HistoryEmptyViewData
 * returns the same holder class.
 */
package com.fenrotra.bear.pojo.magic.data.collections;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.collections.CollectionEmptyViewHolder;

public class CollectionEmptyViewData implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CollectionEmptyViewHolder.class;
    }
}
