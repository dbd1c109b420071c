/*
 * Holds the image urls of an image pager row, with ViewPagerHolder named as its holder.
 */
package com.fenrotra.bear.pojo.magic.data.main;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.main.ViewPagerHolder;

import java.util.List;

/**
 * Image pager fed with plain image urls.
 */
public class ViewPagerData implements IBaseData {

    /**
     * The setter stores the caller's list itself, so later changes to that list show in this row;
     * null until set.
     */
    private List<String> urlList;

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ViewPagerHolder.class;
    }
}
