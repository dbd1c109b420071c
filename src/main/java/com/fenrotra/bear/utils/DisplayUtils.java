package com.fenrotra.bear.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes.
 */
public class DisplayUtils {

    /**
     * dp to px, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The navigation bar: x is its width when it stands at the right, y its height when it lies at
     * the bottom; (0, 0) when there is none.
     */
    public static Point getNavigationBarSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point usable = new Point();
        display.getSize(usable);
        Point real = new Point();
        display.getRealSize(real);
        if (usable.x < real.x) {
            return new Point(real.x - usable.x, usable.y);
        }
        if (usable.y < real.y) {
            return new Point(usable.x, real.y - usable.y);
        }
        return new Point();
    }
}
