/*
 * Carries the typed title of an ad being published as one list row, with AdAnnounceTitleViewHolder
 * named as its holder.
 */
package com.fenrotra.bear.pojo.magic.data.ad.announce;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.ad.announce.AdAnnounceTitleViewHolder;

/**
 * 发布广告: the title typed in.
 */
public class AdAnnounceTitleData implements IBaseData {

    /**
     * Unlike the content of AdAnnounceContentData, this starts null, so check it before trimming
     * or measuring it.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return AdAnnounceTitleViewHolder.class;
    }
}
