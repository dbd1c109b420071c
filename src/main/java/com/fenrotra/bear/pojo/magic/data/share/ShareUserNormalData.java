/*
 * Holds the avatar, nickname and registration time of one member who joined through the user's
 * share, for a row that bindHolder ties to ShareUserNormalViewHolder. It matches the member part
 * of ShareOrderUserData but carries no order, income or status.
 */
package com.fenrotra.bear.pojo.magic.data.share;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.share.ShareUserNormalViewHolder;

/**
 * 我的分享用户: one member who registered through the user's share.
 */
public class ShareUserNormalData implements IBaseData {

    private String headPic;

    private String nickName;

    /**
     * Kept as text as received; no parsing or formatting happens here.
     */
    private String registerTime;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ShareUserNormalViewHolder.class;
    }
}
