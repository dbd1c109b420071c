package com.fenrotra.bear.pojo.magic.data.ad;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Ad;
import com.fenrotra.bear.pojo.magic.holder.ad.AdCommentTitleViewHolder;

/**
 * 广告详情: the title of the comment list, with the button to comment on the ad.
 */
public class AdCommentTitleData implements IBaseData {

    private Ad ad;

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return AdCommentTitleViewHolder.class;
    }
}
