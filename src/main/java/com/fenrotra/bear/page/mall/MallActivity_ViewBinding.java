/*
 * Connects MallActivity to its layout by looking up the refresh layout, the search text view and
 * the recycler view by id under a root view. Clicks on the search view reach target.search through
 * a debouncing listener. unbind nulls those fields, detaches the listener and drops the target.
 */
package com.fenrotra.bear.page.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class MallActivity_ViewBinding implements Unbinder {
    private MallActivity target;

    private View view2131230896;

    @UiThread
    public MallActivity_ViewBinding(MallActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallActivity_ViewBinding(final MallActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing or of the wrong type, and the message
        // names the field.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_mall_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_mall_search, "field 'search' and method 'search'");
        target.search = Utils.castView(view, R.id.activity_mall_search, "field 'search'", TextView.class);
        // Kept so that unbind can detach the click listener later.
        view2131230896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_mall_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.search = null;
        target.recyclerView = null;

        view2131230896.setOnClickListener(null);
        view2131230896 = null;
    }
}
