/*
 * Connects CollectionsActivity's tab and pager fields to views inside a source view and routes
 * clicks on the three tabs to clickTab. The constructor finds each required view, casts it and
 * stores it on the activity. It also keeps the three tab views so unbind can detach their click
 * listeners. unbind clears every field it set and may run only once, since a second call throws.
 */
package com.fenrotra.bear.page.user.collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class CollectionsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CollectionsActivity target;

    /**
     * The tab views are held only so unbind can remove their click listeners.
     */
    private View view2131230805;
    private View view2131230806;
    private View view2131230804;

    @UiThread
    public CollectionsActivity_ViewBinding(CollectionsActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionsActivity_ViewBinding(final CollectionsActivity target, View source) {
        this.target = target;

        View view;
        // The text names the field and the method, and appears in the error raised when the layout
        // lacks this id.
        view = Utils.findRequiredView(source, R.id.activity_collections_tab_business, "field 'tabBusiness' and method 'clickTab'");
        target.tabBusiness = Utils.castView(view, R.id.activity_collections_tab_business, "field 'tabBusiness'", TextView.class);
        view2131230805 = view;
        // The debouncing listener ignores clicks that come before the previous one has been
        // released, so a fast double tap calls clickTab once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTab(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_collections_tab_trading_area, "field 'tabTradingArea' and method 'clickTab'");
        target.tabTradingArea = Utils.castView(view, R.id.activity_collections_tab_trading_area, "field 'tabTradingArea'", TextView.class);
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTab(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_collections_tab_ad, "field 'tabAd' and method 'clickTab'");
        target.tabAd = Utils.castView(view, R.id.activity_collections_tab_ad, "field 'tabAd'", TextView.class);
        view2131230804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTab(v);
            }
        });
        // The pager has no click binding, so no view reference is kept for it.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_collections_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabBusiness = null;
        target.tabTradingArea = null;
        target.tabAd = null;
        target.viewPager = null;

        // Detaching the listeners stops the tab views from holding the old activity through their
        // click callbacks.
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131230804.setOnClickListener(null);
        view2131230804 = null;
    }
}
