/*
 * Connects OrderRefundActivity's annotated fields and submit click to the views in its layout, and
 * undoes that when unbound. Lookups fail with an exception when a required view id is not in the
 * layout.
 */
package com.fenrotra.bear.page.order.reject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  private View viewSubmit;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    // Looks up the views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_refund_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.activity_order_refund_title_bar, "field 'titleBar'");
    // The submit view is kept so that unbind can remove its listener; the debouncing listener
    // drops repeated clicks that come in quick succession.
    view = Utils.findRequiredView(source, R.id.activity_order_refund_submit, "field 'btSubmit' and method 'submit'");
    target.btSubmit = Utils.castView(view, R.id.activity_order_refund_submit, "field 'btSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
    target.btSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
