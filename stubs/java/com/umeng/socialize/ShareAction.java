/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry here serves: sharing
 * to, and signing in with, QQ, WeChat and Weibo. It answers as a phone without those SDKs would.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * One share to one platform. Without the platforms' SDKs nothing can be sent from here: the
 * listener hears onStart and then onError, on the main thread.
 */
public class ShareAction {

    private final Activity activity;

    private SHARE_MEDIA platform;

    private Object media;

    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) return;
        final SHARE_MEDIA target = platform;
        final String reason = media == null ? "nothing to share"
                : target == null ? "no platform chosen"
                : UMShareAPI.isInstalled(activity, target)
                ? "sharing to " + target + " is not available in this build"
                : target + " is not installed";
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            listener.onError(target, new IllegalStateException(reason));
        });
    }
}
