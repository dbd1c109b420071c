/*
 * Connects TabIndexFragment's two view fields to views found by id in the layout, and clears them
 * again on unbind.
 */
package com.fenrotra.bear.page.main.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class TabIndexFragment_ViewBinding implements Unbinder {

    private TabIndexFragment target;

    @UiThread
    public TabIndexFragment_ViewBinding(TabIndexFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // mismatched layout fails here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_index_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_index_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabIndexFragment target = this.target;
        // A second unbind throws because target is cleared first; nulling the fields makes the
        // fragment's null checks skip view work afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
