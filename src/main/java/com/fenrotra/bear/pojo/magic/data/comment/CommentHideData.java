/*
 * Single-flag item: isHide is read and written through getHide and setHide, and bindHolder maps
 * the item to CommentHideViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.comment;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.comment.CommentHideViewHolder;

public class CommentHideData implements IBaseData {
    /**
     * Starts false, but it is a boxed Boolean, so setHide(null) is accepted and getHide then
     * returns null.
     */
    private Boolean isHide = false;

    public Boolean getHide() {
        return isHide;
    }

    public void setHide(Boolean hide) {
        isHide = hide;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CommentHideViewHolder.class;
    }
}
