/*
 * One recommended product inside the recommendation row, reusing ProductData and drawn by
 * ProductRecommendItemViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductRecommendItemViewHolder;

/**
 * Description：商品推荐每个Item的推荐商品本身
 */
public class ProductRecommendViewItemData extends ProductData implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductRecommendItemViewHolder.class;
    }
}
