/*
 * Extends the Ad bean with IBaseData and binds it to CollectionsItemViewHolder, the same holder
 * class that CollectionsProductData and CollectionsShopData return.
 */
package com.fenrotra.bear.pojo.magic.data.collections;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Ad;
import com.fenrotra.bear.pojo.magic.holder.collections.CollectionsItemViewHolder;

public class CollectionsAdData extends Ad implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CollectionsItemViewHolder.class;
    }
}
