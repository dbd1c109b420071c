package com.fenrotra.bear.pojo.magic.data.contact;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.contact.UserContactViewHolder;

/**
 * 登录记录: where and when the member logged in; last marks the final row, which has no divider.
 */
public class UserContactData implements IBaseData {

    private String ipAddr;

    private String loginTime;

    /**
     * Set by the app, not sent by the server.
     */
    private Boolean last;

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public Boolean getLast() {
        return last;
    }

    public void setLast(Boolean last) {
        this.last = last;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return UserContactViewHolder.class;
    }
}
