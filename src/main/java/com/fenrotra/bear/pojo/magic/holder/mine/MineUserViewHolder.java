/*
 * Shows the current user's avatar, display name and member id for a MineUserData row. A null or
 * logged-out user gets placeholder name text, and a tap opens /user/login. A logged-in user sees a
 * nickname or phone number, and a tap opens /user/info_edit.
 */
package com.fenrotra.bear.pojo.magic.holder.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.mine.MineUserData;
import com.fenrotra.bear.utils.FrescoUtils;

public class MineUserViewHolder extends BearBaseHolder {

    @BindView(R.id.item_mine_user_username)
    TextView username;
    @BindView(R.id.item_mine_user_userid)
    TextView userId;
    @BindView(R.id.item_mine_user_avatar)
    SimpleDraweeView avatar;

    public MineUserViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == MineUserData.class) {
            User user = ((MineUserData) data).getUser();
            // The stored head picture is loaded only for a logged-in user; otherwise an empty URL
            // is passed instead.
            if (user == null || !user.getLogin()) {
                FrescoUtils.loadUrl(avatar, "");
            } else {
                FrescoUtils.loadUrl(avatar, user.getHeadPic());
            }

            if (user == null || !user.getLogin()) {
                username.setText("未登录");
                itemView.setOnClickListener((v) -> {
                    ARouter.getInstance().build("/user/login").navigation();
                });
            } else {
                // An empty nickname falls back to the phone number.
                if (!TextUtils.isEmpty(user.getNickName())) {
                    username.setText(user.getNickName());
                } else {
                    username.setText(user.getPhoneNumber());
                }
                itemView.setOnClickListener((v) -> {
                    ARouter.getInstance().build("/user/info_edit").navigation();
                });
            }

            // Visibility depends only on a non-null user id, not on login state, so a logged-out
            // user with an id still shows the row.
            if (user != null && user.getUserId() != null) {
                userId.setVisibility(View.VISIBLE);
                userId.setText("会员ID：" + user.getUserId());
            } else {
                userId.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_user;
    }
}
