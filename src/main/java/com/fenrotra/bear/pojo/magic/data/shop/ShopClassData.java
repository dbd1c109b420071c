/*
 * Field-less list item for a shop category row; bindHolder selects ShopClassViewHolder to render
 * it.
 */
package com.fenrotra.bear.pojo.magic.data.shop;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.shop.ShopClassViewHolder;

public class ShopClassData implements IBaseData{
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ShopClassViewHolder.class;
    }
}
