/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry here serves: sharing
 * to, and signing in with, QQ, WeChat and Weibo. It answers as a phone without those SDKs would.
 */
package com.umeng.socialize.bean;

/**
 * A platform, with the package of its app.
 */
public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
