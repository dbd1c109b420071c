/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry here serves: sharing
 * to, and signing in with, QQ, WeChat and Weibo. It answers as a phone without those SDKs would.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share: a bitmap or the address of one. Nothing is sent from here (see
 * ShareAction), so it is not kept.
 */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
    }
}
