/*
 * Attaches TabOrderFragment.onClick to the two order rows found by id, and detaches it on unbind.
 */
package com.fenrotra.bear.page.main.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class TabOrderFragment_ViewBinding implements Unbinder {

    private TabOrderFragment target;

    /**
     * The views are kept so that unbind can remove the listeners set on them.
     */
    private View mallView;
    private View tradingAreaView;

    @UiThread
    public TabOrderFragment_ViewBinding(final TabOrderFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fragment_main_tab_order_mall_view, "method 'onClick'");
        mallView = view;
        // A DebouncingOnClickListener ignores rapid repeated clicks, which keeps a double tap from
        // opening the order center twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_main_tab_order_trading_area_view, "method 'onClick'");
        tradingAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw; the listeners are removed before the
        // view references are dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        mallView.setOnClickListener(null);
        mallView = null;
        tradingAreaView.setOnClickListener(null);
        tradingAreaView = null;
    }
}
