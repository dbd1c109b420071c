package com.fenrotra.bear.pojo.magic.data.user.account;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.holder.user.account.AccountViewHolder;

/**
 * 切换账号: one stored account.
 */
public class AccountData implements IBaseData {

    private User user;

    /**
     * Shown unless turned off (the last row turns it off); null hides it.
     */
    private Boolean showCutLine = true;

    public AccountData(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public Boolean getShowCutLine() {
        return showCutLine;
    }

    public void setShowCutLine(Boolean showCutLine) {
        this.showCutLine = showCutLine;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return AccountViewHolder.class;
    }
}
