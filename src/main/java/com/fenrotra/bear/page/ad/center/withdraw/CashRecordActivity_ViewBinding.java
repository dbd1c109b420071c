/*
 * Binds CashRecordActivity's recycler view field and puts a debounced click listener on the back
 * image that forwards the clicked view to onViewClicked. When no source view is given, the
 * window's decor view is searched. unbind clears the field, detaches the listener and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.fenrotra.bear.page.ad.center.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class CashRecordActivity_ViewBinding implements Unbinder {
  private CashRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View view7f090157;

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordActivity_ViewBinding(final CashRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_logistics_info_record, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is absent, and this description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_cash_record_back, "method 'onViewClicked'");
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f090157.setOnClickListener(null);
    view7f090157 = null;
  }
}
