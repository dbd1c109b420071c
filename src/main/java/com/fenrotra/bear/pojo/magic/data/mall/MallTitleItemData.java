/*
 * Extends MallClassData with a city name and a class type string, and overrides bindHolder to
 * return MallTitleItemViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.mall;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.fenrotra.bear.pojo.magic.holder.mall.MallTitleItemViewHolder;

/**
 * 买家标题一行
 */
public class MallTitleItemData extends MallClassData{
    private String cityName;
    private String classType;

    /**
     * Leaves every field at its default, so callers must fill the values through the setters.
     */
    public MallTitleItemData(){
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * Route URL, tag name and icon id are stored through the inherited setters, while the two
     * fields declared here are assigned directly; none of the arguments is checked for null.
     */
    public MallTitleItemData( String routeUrl, String tagName, int iconId, String cityName, String classType) {
        setRouteUrl(routeUrl);
        setTagName(tagName);
        setIconId(iconId);
        this.cityName = cityName;
        this.classType = classType;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MallTitleItemViewHolder.class;
    }
}
