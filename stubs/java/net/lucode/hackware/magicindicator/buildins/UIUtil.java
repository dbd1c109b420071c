/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * here serves: written from the app's calls alone.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
