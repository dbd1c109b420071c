/*
 * Connects CouponDataViewHolder to its layout: the constructor finds the price and type TextViews
 * in the inflated source view and stores them in the holder's fields, and unbind clears them once.
 */
package com.fenrotra.bear.pojo.magic.holder.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class CouponDataViewHolder_ViewBinding implements Unbinder {
  private CouponDataViewHolder target;

  @UiThread
  public CouponDataViewHolder_ViewBinding(CouponDataViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view is not a TextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_coupon_item_view_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_coupon_item_view_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDataViewHolder target = this.target;
    // A repeated unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvType = null;
  }
}
