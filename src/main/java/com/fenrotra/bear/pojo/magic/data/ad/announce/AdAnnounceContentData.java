package com.fenrotra.bear.pojo.magic.data.ad.announce;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.ad.announce.AdAnnounceContentViewHolder;

/**
 * 发布广告: the chosen tag's name and the text typed in.
 */
public class AdAnnounceContentData implements IBaseData {

    /**
     * Starts empty, not null: the presenter trims it before anything was typed.
     */
    private String content = "";

    private String tagName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return AdAnnounceContentViewHolder.class;
    }
}
