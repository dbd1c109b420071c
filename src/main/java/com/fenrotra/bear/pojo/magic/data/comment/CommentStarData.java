/*
 * Holds one star count for the row drawn by CommentStarViewHolder, the class bindHolder returns.
 */
package com.fenrotra.bear.pojo.magic.data.comment;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.comment.CommentStarViewHolder;

public class CommentStarData implements IBaseData {
    /**
     * Starts at 0; there is no range check, so setStar stores any value, including negatives or
     * null, as given.
     */
    private Integer star = 0;

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CommentStarViewHolder.class;
    }
}
