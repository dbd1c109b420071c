/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no registry here
 * serves: the chat with customer service, which is not available in this build.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

/**
 * Opening the chat says that customer service is not available here; with no chat, the image
 * loader and the user it is given are not kept.
 */
public class Unicorn {

    public static void init(Context context, UnicornImageLoader loader) {
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context.getApplicationContext(), title + "：客服在此版本中不可用", Toast.LENGTH_SHORT).show();
    }
}
