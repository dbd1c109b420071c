package com.fenrotra.bear.pojo.magic.data.history;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.collections.CollectionsItemViewHolder;

/**
 * 浏览记录: one viewed shop, item or ad.
 */
public class HistoryData implements IBaseData {

    private Integer shareId;

    /**
     * "shop", "item" or "advert": tells how data is read.
     */
    private String ptype;

    private String createdAt;

    /**
     * The viewed object as the server sent it; its toString() is its JSON text.
     */
    private Object data;

    /**
     * createdAt as "yyyy-MM-dd", set by the app to group the rows by day.
     */
    private String formatedDate;

    public Integer getShareId() {
        return shareId;
    }

    public void setShareId(Integer shareId) {
        this.shareId = shareId;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getFormatedDate() {
        return formatedDate;
    }

    public void setFormatedDate(String formatedDate) {
        this.formatedDate = formatedDate;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CollectionsItemViewHolder.class;
    }
}
