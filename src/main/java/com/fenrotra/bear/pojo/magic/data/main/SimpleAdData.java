/*
 * Holds a list of strings for SimpleAdHolder, the holder class that bindHolder returns.
 */
package com.fenrotra.bear.pojo.magic.data.main;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.main.SimpleAdHolder;

import java.util.List;

public class SimpleAdData implements IBaseData {
    /**
     * Null until setHtmlStrs runs; the caller's list is kept by reference, so edits made to it
     * after setting are visible here.
     */
    private List<String> htmlStrs;

    public List<String> getHtmlStrs() {
        return htmlStrs;
    }

    public void setHtmlStrs(List<String> htmlStrs) {
        this.htmlStrs = htmlStrs;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SimpleAdHolder.class;
    }
}
