package com.fenrotra.bear.pojo.magic.data.shop;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.mall.MallTitleItemViewHolder;

/**
 * 店铺分类标签, shown as a cell of the mall header grid.
 */
public class ShopTagData implements IBaseData {

    private Integer id;

    private String name;

    private String iconUrl;

    /**
     * When set, a tap opens this route instead of the shop list.
     */
    private String routeUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MallTitleItemViewHolder.class;
    }
}
