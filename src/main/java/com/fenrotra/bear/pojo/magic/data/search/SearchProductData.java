/*
 * Product data shown as a search result row; it inherits all ProductData fields and binds to
 * SearchProductViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.search;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.holder.search.SearchProductViewHolder;

public class SearchProductData extends ProductData implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SearchProductViewHolder.class;
    }

}
