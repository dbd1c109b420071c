/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry here serves: sharing
 * to, and signing in with, QQ, WeChat and Weibo. It answers as a phone without those SDKs would.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The outcome of a share: exactly one of onResult, onError and onCancel follows onStart.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
