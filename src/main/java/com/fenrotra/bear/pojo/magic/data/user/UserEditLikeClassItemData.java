/*
 * Holds one class tag, its id and name, plus a member id, for a row that bindHolder ties to
 * UserEditLikeClassItemViewHolder. All three fields are boxed and start null.
 */
package com.fenrotra.bear.pojo.magic.data.user;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.user.UserEditLikeClassItemViewHolder;

/**
 * One class tag a member may like. userId holds the member's id while the tag is chosen.
 */
public class UserEditLikeClassItemData implements IBaseData {

    private Integer tagId;

    private String tagName;

    /**
     * Boxed so it can be cleared back to null; testing userId != null checks the chosen state
     * without unboxing.
     */
    private Integer userId;

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return UserEditLikeClassItemViewHolder.class;
    }
}
