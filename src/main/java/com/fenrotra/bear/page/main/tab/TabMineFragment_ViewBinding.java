package com.fenrotra.bear.page.main.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

/**
 * Looks up the menu list by id and clears it on unbind. The fragment null-checks the field
 * because it is null after unbind.
 */
public class TabMineFragment_ViewBinding implements Unbinder {

    private TabMineFragment target;

    @UiThread
    public TabMineFragment_ViewBinding(TabMineFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tab_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMineFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
