/*
 * Shows short toasts from anywhere, using the application context that init stores once.
 */
package com.fenrotra.bear.utils;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Set only by init, so showToast calls made before init have no context to use.
     */
    static Context context;
    public static void init(Application application){
        context = application.getApplicationContext();
    }
    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(CharSequence charSequence) {
        Toast.makeText(context, charSequence.toString(), Toast.LENGTH_SHORT).show();
    }
    public static void showDebugToast(String msg){
    }
}
