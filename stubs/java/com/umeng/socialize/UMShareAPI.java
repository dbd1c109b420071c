/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry here serves: sharing
 * to, and signing in with, QQ, WeChat and Weibo. It answers as a phone without those SDKs would.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in with a platform. Without the platforms' SDKs no account can be had here: every sign-in
 * ends in onError, delivered on the main thread as the platforms' answers would be.
 */
public class UMShareAPI {

    /**
     * The action code of a request for the user's profile.
     */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /**
     * Whether the platform's app is installed on this device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(activity, platform);
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        final String reason = isInstalled(activity, platform)
                ? "signing in with " + platform + " is not available in this build"
                : platform + " is not installed";
        handler.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(reason));
        });
    }

    /**
     * No platform screen is ever opened, so no result belongs to this API.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
