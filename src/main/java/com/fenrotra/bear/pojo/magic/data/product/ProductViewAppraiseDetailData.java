/*
 * Holds one product comment for a list row: who wrote it, what they wrote, when, and any attached
 * image urls. bindHolder ties the row to ProductViewAppraiseDetailViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductViewAppraiseDetailViewHolder;

import java.util.List;

/**
 * 商品评价: one comment on the product; an empty username is anonymous.
 */
public class ProductViewAppraiseDetailData implements IBaseData {

    private String username;

    private String headPic;

    private String note;

    /**
     * Kept as text as received; no date parsing or formatting happens here.
     */
    private String createdAt;

    /**
     * Stored as the very list passed to setImages, not a copy, and null until set, so readers must
     * allow for null as well as an empty list.
     */
    private List<String> images;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductViewAppraiseDetailViewHolder.class;
    }
}
