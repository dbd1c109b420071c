/*
 * Reuses every Ad field as a search result row; bindHolder routes the row to SearchAdViewHolder
 * for display.
 */
package com.fenrotra.bear.pojo.magic.data.search;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Ad;
import com.fenrotra.bear.pojo.magic.holder.search.SearchAdViewHolder;

public class SearchAdData extends Ad implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SearchAdViewHolder.class;
    }
}
