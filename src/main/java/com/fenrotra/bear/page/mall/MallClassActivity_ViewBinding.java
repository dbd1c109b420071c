/*
 * Connects MallClassActivity to its layout by looking up the title text view and both recycler
 * views by id under a root view. It attaches debouncing click listeners that call search and
 * clickBack on the target. unbind nulls the three fields, detaches both listeners and drops the
 * target.
 */
package com.fenrotra.bear.page.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class MallClassActivity_ViewBinding implements Unbinder {
    private MallClassActivity target;

    private View view2131230892;

    private View view2131230881;

    @UiThread
    public MallClassActivity_ViewBinding(MallClassActivity target) {
        // Uses the window's decor view as the root, so all ids are found across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallClassActivity_ViewBinding(final MallClassActivity target, View source) {
        this.target = target;

        View view;
        target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.activity_mall_class_title, "field 'tvShopTitle'", TextView.class);
        target.classRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_mall_class_class, "field 'classRecyclerView'", MagicRecyclerView.class);
        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_mall_class_item, "field 'itemRecyclerView'", MagicRecyclerView.class);
        // The search and back views serve only as click sources; no activity field holds them, and
        // they are kept here only so their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.activity_mall_class_search, "method 'search'");
        view2131230892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        // Back clicks call clickBack, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.activity_mall_class_back, "method 'clickBack'");
        view2131230881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MallClassActivity target = this.target;
        // Calling unbind a second time throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopTitle = null;
        target.classRecyclerView = null;
        target.itemRecyclerView = null;

        // Removing the listeners ensures that later clicks no longer reach the released activity.
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
        view2131230881.setOnClickListener(null);
        view2131230881 = null;
    }
}
