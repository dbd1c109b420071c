/*
 * Wraps one hot search word, fixed at construction since there is no setter, for a row drawn by
 * SearchHotWordsViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.search;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.search.SearchHotWordsViewHolder;

/**
 * 热门搜索词
 */
public class SearchHotWordsData implements IBaseData {

    private String name;

    public SearchHotWordsData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SearchHotWordsViewHolder.class;
    }
}
