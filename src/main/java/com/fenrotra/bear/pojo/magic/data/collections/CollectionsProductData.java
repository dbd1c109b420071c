/*
 * Reuses every ProductData member and adds only bindHolder, returning CollectionsItemViewHolder;
 * MallClassDetailData extends the same ProductData but binds MallClassDetailViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.collections;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.holder.collections.CollectionsItemViewHolder;

/**
 * 收藏页面商品数据
 */
public class CollectionsProductData extends ProductData implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CollectionsItemViewHolder.class;
    }
}
