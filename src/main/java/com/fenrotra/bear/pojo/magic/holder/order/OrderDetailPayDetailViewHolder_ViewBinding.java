/*
 * Connects the pay detail holder's fields to views found by id under the given root view, and
 * sends clicks on the copy view to clickCopyOrderId. unbind undoes both, so the holder no longer
 * holds those views once it is called.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class OrderDetailPayDetailViewHolder_ViewBinding implements Unbinder {
  private OrderDetailPayDetailViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener it set on this view.
   */
  private View viewCopy;

  @UiThread
  public OrderDetailPayDetailViewHolder_ViewBinding(
    final OrderDetailPayDetailViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing under source, or the view has a different
    // type, Butterknife throws instead of leaving the field null.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.item_order_detail_pay_detail_view_order_id, "field 'orderId'", TextView.class);
    target.orderPayType = Utils.findRequiredViewAsType(source, R.id.item_order_detail_pay_detail_view_order_pay_type, "field 'orderPayType'", TextView.class);
    target.orderPaySubmitDate = Utils.findRequiredViewAsType(source, R.id.item_order_detail_pay_detail_view_order_submit_date, "field 'orderPaySubmitDate'", TextView.class);
    target.orderPayDate = Utils.findRequiredViewAsType(source, R.id.item_order_detail_pay_detail_view_pay_date, "field 'orderPayDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_order_detail_pay_detail_view_copy, "method 'clickCopyOrderId'");
    viewCopy = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyOrderId();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailPayDetailViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.orderPayType = null;
    target.orderPaySubmitDate = null;
    target.orderPayDate = null;

    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
