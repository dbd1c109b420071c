/*
 * Empty-state marker that carries no fields and reuses CollectionEmptyViewHolder from the
 * collections package rather than a holder of its own.
 */
package com.fenrotra.bear.pojo.magic.data.history;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.collections.CollectionEmptyViewHolder;

public class HistoryEmptyViewData implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CollectionEmptyViewHolder.class;
    }
}
