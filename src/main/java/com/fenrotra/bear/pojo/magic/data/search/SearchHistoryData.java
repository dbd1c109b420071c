/*
 * List item holding one search-history keyword, drawn by SearchHistoryViewHolder, with equality
 * and hash built on the keyword alone.
 */
package com.fenrotra.bear.pojo.magic.data.search;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.search.SearchHistoryViewHolder;

public class SearchHistoryData implements IBaseData {

    String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SearchHistoryViewHolder.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when the other entry, or a plain String, has the same non-null keyword; in every
        // other case it falls back to identity.
        if(obj instanceof SearchHistoryData){
            SearchHistoryData historyData = (SearchHistoryData) obj;
            if(this.keyword != null){
                if(this.keyword.equals(historyData.getKeyword())){
                    return true;
                }
            }
        }else if(obj instanceof String){
            String value = (String) obj;
            if(this.keyword != null){
                if(this.keyword.equals(value)){
                    return true;
                }
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Consistent with equals for entries that share a keyword; a null keyword falls back to
        // the identity hash.
        if(this.keyword != null){
            return this.keyword.hashCode();
        }
        return super.hashCode();
    }
}
