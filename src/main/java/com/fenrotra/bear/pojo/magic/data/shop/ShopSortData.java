package com.fenrotra.bear.pojo.magic.data.shop;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.shop.ShopSortViewHolder;

/**
 * 排序方式: one choice of the popup list; selected marks the current choice.
 */
public class ShopSortData implements IBaseData {

    private String content;

    /**
     * Null until set; a null value counts as not selected.
     */
    private Boolean selected;

    public ShopSortData(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ShopSortViewHolder.class;
    }
}
