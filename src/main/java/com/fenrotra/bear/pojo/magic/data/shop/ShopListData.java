/*
 * Shop details as a shop-list row, rendered by ShopListViewHolder exactly like SearchShopData.
 */
package com.fenrotra.bear.pojo.magic.data.shop;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.ShopDetail;
import com.fenrotra.bear.pojo.magic.holder.shop.ShopListViewHolder;

public class ShopListData extends ShopDetail implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ShopListViewHolder.class;
    }
}
