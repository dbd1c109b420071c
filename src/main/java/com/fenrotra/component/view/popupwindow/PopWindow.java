package com.fenrotra.component.view.popupwindow;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Base of the kit's popups. It stays unfocusable, so the activity under it still gets the back
 * key and dismisses it there.
 */
public class PopWindow extends PopupWindow {

    public PopWindow(Context context) {
        super(context);
    }
}
