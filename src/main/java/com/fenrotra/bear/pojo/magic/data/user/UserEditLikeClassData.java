/*
 * Wraps the User being edited for the liked-class row drawn by UserEditLikeClassViewHolder; the
 * User is fixed at construction and held by reference, with no setter to swap it.
 */
package com.fenrotra.bear.pojo.magic.data.user;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.holder.user.UserEditLikeClassViewHolder;

/**
 * 编辑资料: the liked-class tags of the member being edited (User.memberTagList).
 */
public class UserEditLikeClassData implements IBaseData {

    private User user;

    public UserEditLikeClassData(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return UserEditLikeClassViewHolder.class;
    }
}
