package com.fenrotra.bear.page.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * What a screen shows: the text of every visible TextView under a view, one per line.
 */
public final class ShownText {

    private ShownText() {
    }

    public static String of(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    /**
     * The view a user taps to reach the text: the text's nearest clickable view (itself or a
     * parent), or null when no visible text equals it.
     */
    public static View tapTarget(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tapTarget(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
