/*
 * Shows the user's avatar in a list row of the profile editor and turns a tap on it into an event.
 * bindData loads the head picture through FrescoUtils only when the User reports being logged in,
 * and otherwise loads an empty URL. clickAvatar posts a GetImageEvent that a listener outside this
 * class handles.
 */
package com.fenrotra.bear.pojo.magic.holder.user;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.user.UserEditAvatarData;
import com.fenrotra.bear.utils.FrescoUtils;

/**
 * @description: 用户编辑个人信息 头像修改
 */
public class UserEditAvatarViewHolder extends BearBaseHolder {

    @BindView(R.id.item_user_edit_avatar_view_avatar)
    SimpleDraweeView avatar;

    public UserEditAvatarViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定数据
     *
     * @param data     数据
     * @param position 下标
     */
    @Override
    public void bindData(IBaseData data, int position) {
        // The class must match exactly, so a subclass of UserEditAvatarData is ignored and the
        // view keeps what it showed before.
        if (data.getClass() == UserEditAvatarData.class) {
            User user = ((UserEditAvatarData) data).getUser();
            if (user.getLogin()) {
                FrescoUtils.loadUrl(avatar, user.getHeadPic());
            } else {
                FrescoUtils.loadUrl(avatar, "");
            }

        }
    }

    /**
     * 点击选择头像
     */
    @OnClick(R.id.item_user_edit_avatar_view_avatar)
    public void clickAvatar() {
        // A fresh event is posted on each tap; it has no fields, so its type alone tells the
        // receiver that an image is wanted.
        postEvent(new GetImageEvent());
    }

    /**
     * 获取图片事件
     */
    public class GetImageEvent implements IMagicEvent {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_edit_avatar_view;
    }
}
