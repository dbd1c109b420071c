/*
 * Wraps the user for the header row of the 我的 page, drawn by MineUserViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.mine;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.holder.mine.MineUserViewHolder;

/**
 * 我的: the user header; a null user shows the logged-out state.
 */
public class MineUserData implements IBaseData {

    /**
     * Fixed at construction with no setter, so a change of user needs a new MineUserData row, not
     * an update.
     */
    private User user;

    public MineUserData(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MineUserViewHolder.class;
    }
}
