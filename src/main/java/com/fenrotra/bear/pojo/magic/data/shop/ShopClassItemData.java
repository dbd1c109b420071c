/*
 * Field-less list item for one entry under a shop category, rendered by ShopClassItemViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.shop;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.shop.ShopClassItemViewHolder;

public class ShopClassItemData implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ShopClassItemViewHolder.class;
    }
}
