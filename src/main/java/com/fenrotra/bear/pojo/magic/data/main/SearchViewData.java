package com.fenrotra.bear.pojo.magic.data.main;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.area.City;
import com.fenrotra.bear.pojo.magic.holder.main.SearchViewHolder;

/**
 * 首页搜索栏: the city shown beside the search box.
 */
public class SearchViewData implements IBaseData {

    /**
     * Null until a city is chosen or located.
     */
    private City city;

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SearchViewHolder.class;
    }
}
