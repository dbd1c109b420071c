/*
 * A shop comment shown in a list, reusing the product appraisal holder
 * ProductViewAppraiseDetailViewHolder so it looks like a product review.
 */
package com.fenrotra.bear.pojo.magic.data.shop;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.ShopComment;
import com.fenrotra.bear.pojo.magic.holder.product.ProductViewAppraiseDetailViewHolder;

public class ShopCommentData extends ShopComment implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductViewAppraiseDetailViewHolder.class;
    }
}
