/*
 * Carries no fields of its own, so an instance only marks a row and maps it to
 * CurrentCityViewHolder through bindHolder.
 */
package com.fenrotra.bear.pojo.magic.data.city;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.city.CurrentCityViewHolder;

/**
 * 当前城市
 */
public class CurrentCityData implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CurrentCityViewHolder.class;
    }
}
