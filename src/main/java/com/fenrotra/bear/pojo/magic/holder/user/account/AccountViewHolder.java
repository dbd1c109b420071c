/*
 * Binds one account row from AccountData's User: it sets the display name and avatar, shows the
 * login sign only for a logged-in user, and shows the divider only when the data asks for it.
 * getLayoutId names the row layout whose views the annotated fields point at.
 */
package com.fenrotra.bear.pojo.magic.holder.user.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.user.account.AccountData;
import com.fenrotra.bear.utils.FrescoUtils;

public class AccountViewHolder extends BearBaseHolder {

    @BindView(R.id.item_account_view_avatar)
    SimpleDraweeView avatar;

    @BindView(R.id.item_account_view_name)
    TextView name;

    @BindView(R.id.item_account_view_login_sign)
    View sign;

    @BindView(R.id.item_account_view_cut_line)
    View cutLine;

    public AccountViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        // This is an exact class check, so any other data type, including a subclass of
        // AccountData, leaves all four views untouched.
        if (iBaseData.getClass() == AccountData.class) {
            AccountData data = (AccountData) iBaseData;
            User user = data.getUser();
            bindWidget(name, user.getDisplayName());
            FrescoUtils.loadUrl(avatar, user.getHeadPic());
            // The sign uses GONE rather than INVISIBLE, so a logged-out row also gives up the
            // space the sign would take.
            if (user.getLogin()) {
                sign.setVisibility(View.VISIBLE);
            } else {
                sign.setVisibility(View.GONE);
            }
            // The null check makes a missing flag behave like false, so only an explicit true
            // shows the line.
            if (data.getShowCutLine() != null && data.getShowCutLine()) {
                cutLine.setVisibility(View.VISIBLE);
            } else {
                cutLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_account_view;
    }
}
