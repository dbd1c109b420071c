/*
 * An instance carries no data; bindHolder maps it to MainIndexViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.main;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.main.MainIndexViewHolder;

public class MainIndexData implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MainIndexViewHolder.class;
    }
}
