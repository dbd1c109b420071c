/*
 * Carries a MallActivity.Type and a city name to MallTitleViewHolder. The no-argument constructor
 * leaves both fields null until the setters run, while the two-argument one fills them at once.
 */
package com.fenrotra.bear.pojo.magic.data.mall;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.page.mall.MallActivity;
import com.fenrotra.bear.pojo.magic.holder.mall.MallTitleViewHolder;

public class MallTitleData implements IBaseData {
    private MallActivity.Type type;

    private String cityName;

    public MallTitleData() {
    }

    /**
     * No null checks are made; either argument may be null and is stored as given.
     */
    public MallTitleData(MallActivity.Type type, String cityName) {
        this.type = type;
        this.cityName = cityName;
    }

    public MallActivity.Type getType() {
        return type;
    }

    public void setType(MallActivity.Type type) {
        this.type = type;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MallTitleViewHolder.class;
    }
}
