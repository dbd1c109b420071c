/*
 * Reuses every field of AdComment unchanged and adds only the IBaseData hook, naming
 * AdCommentViewHolder as the holder class that renders it in a recycler list.
 */
package com.fenrotra.bear.pojo.magic.data.ad;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.AdComment;
import com.fenrotra.bear.pojo.magic.holder.ad.AdCommentViewHolder;

public class AdCommentData extends AdComment implements IBaseData {

    /**
     * bind holder class.
     *
     * @return holder class.
     */
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return AdCommentViewHolder.class;
    }
}
