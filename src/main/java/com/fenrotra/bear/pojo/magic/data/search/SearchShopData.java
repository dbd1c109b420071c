/*
 * Shop details shown as a search result; it renders with ShopListViewHolder, the same holder that
 * ShopListData uses.
 */
package com.fenrotra.bear.pojo.magic.data.search;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.ShopDetail;
import com.fenrotra.bear.pojo.magic.holder.shop.ShopListViewHolder;

public class SearchShopData extends ShopDetail implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ShopListViewHolder.class;
    }
}
