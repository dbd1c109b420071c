/*
 * Holds one second-level class under a MallClassData as a list row. A goods class fills tagId and
 * tagName, and a shop class fills id and name. The row also carries an icon url and a city name
 * that the server does not send, and bindHolder names MallItemViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.mall;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.mall.MallItemViewHolder;

/**
 * 分类二级数据: a goods class (tagId, tagName) or a shop class (id, name).
 */
public class MallItemData implements IBaseData {

    /**
     * Shop-class id, paired with name; a goods class uses tagId and tagName instead, so read the
     * pair that matches the parent's kind.
     */
    private Integer id;

    private Integer tagId;

    private String name;

    private String tagName;

    private String iconUrl;

    /**
     * Set by the app from the page's city, not sent by the server.
     */
    private String cityName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Null until the app sets it after the row is built.
     */
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MallItemViewHolder.class;
    }
}
