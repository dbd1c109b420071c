/*
 * Groups a list of recommended products into one recycler row drawn by ProductRecommendViewHolder;
 * each element is itself bindable with its own item holder.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductRecommendViewHolder;

import java.util.List;

/**
 * Description：商品推荐视图
 */
public class ProductRecommendViewData implements IBaseData {

    /**
     * Null until setItems is called; nothing here creates an empty list.
     */
    private List<ProductRecommendViewItemData> items;

    public List<ProductRecommendViewItemData> getItems() {
        return items;
    }

    public void setItems(List<ProductRecommendViewItemData> items) {
        this.items = items;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductRecommendViewHolder.class;
    }
}
