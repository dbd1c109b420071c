/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no registry here
 * serves: the chat with customer service, which is not available in this build.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

/**
 * Keeps the image loader and the user it is given; opening the chat says that customer service
 * is not available here.
 */
public class Unicorn {

    private static UnicornImageLoader imageLoader;

    private static YSFUserInfo userInfo;

    public static void init(Context context, UnicornImageLoader loader) {
        imageLoader = loader;
    }

    public static UnicornImageLoader getImageLoader() {
        return imageLoader;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context.getApplicationContext(), title + "：客服在此版本中不可用", Toast.LENGTH_SHORT).show();
    }
}
