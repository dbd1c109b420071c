/*
 * Bundles a list of Banner beans with a loop flag for ViewPagerHolder, which bindHolder returns;
 * both values are set through setters after construction.
 */
package com.fenrotra.bear.pojo.magic.data.main;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Banner;
import com.fenrotra.bear.pojo.magic.holder.main.ViewPagerHolder;

import java.util.List;

public class IndexViewPagerData implements IBaseData{
    /**
     * Null until setUrlList runs; the caller's list is stored by reference, so later changes to it
     * show through here.
     */
    private List<Banner> urlList;
    /**
     * Defaults to false; boxed, so setLoop(null) is also stored.
     */
    private Boolean isLoop =false;

    public List<Banner> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<Banner> urlList) {
        this.urlList = urlList;
    }

    public Boolean getLoop() {
        return isLoop;
    }

    public void setLoop(Boolean loop) {
        isLoop = loop;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ViewPagerHolder.class;
    }
}
