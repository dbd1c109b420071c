/*
 * Holds no state of its own; each instance stands for one row, and bindHolder returns
 * HotCityViewHolder as its holder class.
 */
package com.fenrotra.bear.pojo.magic.data.city;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.city.HotCityViewHolder;

/**
 * 最热城市
 */
public class HotCityData implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return HotCityViewHolder.class;
    }

}
