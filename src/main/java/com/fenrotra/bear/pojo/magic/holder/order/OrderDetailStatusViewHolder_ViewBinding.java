/*
 * Binds the status holder's nine fields to the views in its layout and forwards the logistics
 * button's clicks, with the clicked view, to onViewClicked. unbind clears the fields and the
 * listener and throws if it is called a second time.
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

public class OrderDetailStatusViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind marks the binding as cleared.
   */
  private OrderDetailStatusViewHolder target;

  /**
   * The logistics button, kept so unbind can remove its listener.
   */
  private View view7f0802d7;

  @UiThread
  public OrderDetailStatusViewHolder_ViewBinding(final OrderDetailStatusViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fields typed as plain View use findRequiredView with no cast; a missing view fails with an
    // exception naming the field.
    target.signView = Utils.findRequiredView(source, R.id.item_order_detail_status_view_sign_view, "field 'signView'");
    target.statusName = Utils.findRequiredViewAsType(source, R.id.item_order_detail_status_view_status_name, "field 'statusName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_order_detail_status_view_name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.item_order_detail_status_view_location, "field 'location'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.item_order_detail_status_view_phone, "field 'phone'", TextView.class);
    target.toPay = Utils.findRequiredViewAsType(source, R.id.item_order_detail_status_view_to_pay, "field 'toPay'", TextView.class);
    target.restTimeView = Utils.findRequiredView(source, R.id.item_order_detail_status_view_rest_time_view, "field 'restTimeView'");
    target.rightArrow = Utils.findRequiredView(source, R.id.item_order_detail_status_view_arrow, "field 'rightArrow'");
    // One lookup supplies both the btnLogistics field and the click target.
    view = Utils.findRequiredView(source, R.id.item_order_detail_look_logistics, "field 'btnLogistics' and method 'onViewClicked'");
    target.btnLogistics = Utils.castView(view, R.id.item_order_detail_look_logistics, "field 'btnLogistics'", TextView.class);
    view7f0802d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the switch on its id in onViewClicked can pick the case.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailStatusViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signView = null;
    target.statusName = null;
    target.name = null;
    target.location = null;
    target.phone = null;
    target.toPay = null;
    target.restTimeView = null;
    target.rightArrow = null;
    target.btnLogistics = null;

    // Removing the listener drops the button's reference to the holder.
    view7f0802d7.setOnClickListener(null);
    view7f0802d7 = null;
  }
}
