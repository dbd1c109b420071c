/*
 * Wraps the User being edited for the avatar row drawn by UserEditAvatarViewHolder; the reference
 * is fixed at construction with no setter, so the row reads that same User object rather than a
 * copy.
 */
package com.fenrotra.bear.pojo.magic.data.user;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.holder.user.UserEditAvatarViewHolder;

/**
 * 编辑资料: the avatar row of the member being edited.
 */
public class UserEditAvatarData implements IBaseData {

    private User user;

    public UserEditAvatarData(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return UserEditAvatarViewHolder.class;
    }
}
