/*
 * Connects LastLoginRecordActivity to its layout. The constructor looks up the recycler view under
 * the given root, which defaults to the window's decor view, and stores it in the activity; unbind
 * clears that reference. Only recyclerView is set here, and the title bar manager is not touched.
 */
package com.fenrotra.bear.page.user.login.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class LastLoginRecordActivity_ViewBinding implements Unbinder {
    private LastLoginRecordActivity target;

    @UiThread
    public LastLoginRecordActivity_ViewBinding(LastLoginRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LastLoginRecordActivity_ViewBinding(LastLoginRecordActivity target, View source) {
        this.target = target;


        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_last_login_record_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LastLoginRecordActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerView = null;
    }
}
