/*
 * Connects the pay info holder's five fields to views found by id under the given root view.
 * unbind clears them again. No listeners are set here; the holder attaches its own in bindData.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class OrderDetailPayInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderDetailPayInfoViewHolder target;

  @UiThread
  public OrderDetailPayInfoViewHolder_ViewBinding(OrderDetailPayInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another type makes Butterknife
    // throw instead of leaving the field null.
    target.tvPriceSum = Utils.findRequiredViewAsType(source, R.id.item_order_detail_pay_info_view_price_sum, "field 'tvPriceSum'", TextView.class);
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.item_order_detail_pay_info_view_pay_sum, "field 'tvPaySum'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.item_order_detail_pay_info_view_coupon_sum, "field 'tvCoupon'", EditText.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.item_order_detail_pay_info_view_integral, "field 'tvIntegral'", TextView.class);
    target.cbCouponQuick = Utils.findRequiredViewAsType(source, R.id.item_order_detail_pay_info_view_coupon_quick, "field 'cbCouponQuick'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailPayInfoViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceSum = null;
    target.tvPaySum = null;
    target.tvCoupon = null;
    target.tvIntegral = null;
    target.cbCouponQuick = null;
  }
}
