/*
 * Connects LogisticsActivity's annotated fields and its back-button handler to views in its
 * layout, and undoes that in unbind. Each field is looked up by id under the source view and must
 * exist with the right type, or the lookup fails. The back button gets a debouncing listener that
 * forwards to onViewClicked. unbind clears the fields and the listener, and a second unbind
 * throws.
 */
package com.fenrotra.bear.page.order.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    private View viewIvProfitBack;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // With only the activity given, its window's decor view is the search root for all
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        View view;
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_logistics_info, "field 'ivImage'", SimpleDraweeView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.flag_logistics_info_num, "field 'tvGoodsNum'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info_company, "field 'tvCompany'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info_number, "field 'tvNumber'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_logistics_info_record, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_profit_back, "method 'onViewClicked'");
        // Kept so unbind can remove the listener.
        viewIvProfitBack = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap triggers back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsActivity target = this.target;
        // Clearing target first makes any later unbind fail here instead of touching views that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvGoodsNum = null;
        target.tvCompany = null;
        target.tvNumber = null;
        target.recyclerView = null;

        viewIvProfitBack.setOnClickListener(null);
        viewIvProfitBack = null;
    }
}
