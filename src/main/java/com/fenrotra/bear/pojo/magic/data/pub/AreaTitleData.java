/*
 * Carries the text of an area heading row, which bindHolder ties to AreaTitleViewHolder; the title
 * is null until set.
 */
package com.fenrotra.bear.pojo.magic.data.pub;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.pub.AreaTitleViewHolder;

/**
 * 区域标题
 */
public class AreaTitleData implements IBaseData {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return AreaTitleViewHolder.class;
    }
}
