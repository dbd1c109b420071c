/*
 * Wraps the Shop bean as IBaseData; bindHolder returns CollectionsItemViewHolder, which is shared
 * with the collection ad and product items.
 */
package com.fenrotra.bear.pojo.magic.data.collections;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Shop;
import com.fenrotra.bear.pojo.magic.holder.collections.CollectionsItemViewHolder;

public class CollectionsShopData extends Shop implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CollectionsItemViewHolder.class;
    }
}
