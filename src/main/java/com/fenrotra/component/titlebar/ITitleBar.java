/*
 * Base for the title bar managers; it keeps the bar's root view, found by id in the activity.
 */
package com.fenrotra.component.titlebar;

import android.app.Activity;
import android.view.View;

/**
 * TitleBar 基类
 */
public abstract class ITitleBar {
    protected View content;

    public ITitleBar(Activity activity, int parentBarId) {
        this.content = activity.findViewById(parentBarId);
    }
}
