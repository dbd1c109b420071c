/*
 * Holds one top-level class of the category page as a list row, in one of two shapes. A goods
 * class fills tagId, tagName and subTags, and a shop class fills id, name and nodes, so code that
 * reads it uses the pair that matches the kind of class. The row also carries an icon, given as a
 * url or as a local drawable, a route to open, and a selected flag; bindHolder names
 * MallClassViewHolder. Both child lists hold MallItemData rows, which use the same two id and name
 * pairs.
 */
package com.fenrotra.bear.pojo.magic.data.mall;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.mall.MallClassViewHolder;

import java.util.List;

/**
 * 分类: a goods tag (tagId, tagName, subTags) or a shop tag (id, name, nodes).
 */
public class MallClassData implements IBaseData {

    /**
     * Filled for a shop class; a goods class leaves it and uses tagId instead.
     */
    private Integer id;

    private Integer tagId;

    /**
     * Paired with id for a shop class; a goods class uses tagName.
     */
    private String name;

    private String tagName;

    private String iconUrl;

    /**
     * Local drawable shown when there is no icon url.
     */
    private Integer iconId;

    private String routeUrl;

    /**
     * Null until set; a null value counts as not selected.
     */
    private Boolean selected;

    /**
     * Goods classes under this one.
     */
    private List<MallItemData> subTags;

    /**
     * Shop classes under this one.
     */
    private List<MallItemData> nodes;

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

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    /**
     * Returns the boxed value, so test it with Boolean.TRUE.equals(...) instead of unboxing it,
     * which throws on the null start value.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * Both child lists can be null; only the one matching this class's kind is filled.
     */
    public List<MallItemData> getSubTags() {
        return subTags;
    }

    public void setSubTags(List<MallItemData> subTags) {
        this.subTags = subTags;
    }

    public List<MallItemData> getNodes() {
        return nodes;
    }

    public void setNodes(List<MallItemData> nodes) {
        this.nodes = nodes;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MallClassViewHolder.class;
    }
}
