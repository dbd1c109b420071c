package com.fenrotra.bear.pojo.magic.data.ad;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.ad.AdTagViewHolder;

/**
 * 广告标签
 */
public class AdTagData implements IBaseData {

    private Integer id;

    private String name;

    /**
     * Null until set; a null value counts as not selected.
     */
    private Boolean selected;

    /**
     * Set by the app: 0 for the hot tags, 1 for all tags.
     */
    private int type;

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

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The name, as a selector popup lists it.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return AdTagViewHolder.class;
    }
}
