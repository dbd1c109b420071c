/*
 * Reuses the ProductData fields unchanged and binds them to MallClassDetailViewHolder;
 * CollectionsProductData extends the same base but picks a different holder.
 */
package com.fenrotra.bear.pojo.magic.data.mall;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.holder.mall.MallClassDetailViewHolder;

public class MallClassDetailData extends ProductData implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MallClassDetailViewHolder.class;
    }
}
