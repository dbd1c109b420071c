/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry here serves: sharing
 * to, and signing in with, QQ, WeChat and Weibo. It answers as a phone without those SDKs would.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * The outcome of a sign-in: exactly one of onComplete, onError and onCancel follows onStart.
 */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
