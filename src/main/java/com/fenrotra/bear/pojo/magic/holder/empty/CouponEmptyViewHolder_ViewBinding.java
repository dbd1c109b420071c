/*
 * Binds the single content TextView of CouponEmptyViewHolder from the inflated source view, and
 * unbind clears it so the holder no longer references the view.
 */
package com.fenrotra.bear.pojo.magic.holder.empty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class CouponEmptyViewHolder_ViewBinding implements Unbinder {
  private CouponEmptyViewHolder target;

  @UiThread
  public CouponEmptyViewHolder_ViewBinding(CouponEmptyViewHolder target, View source) {
    this.target = target;

    // Throws at construction if the layout lacks this id or it is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_coupon_empty_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponEmptyViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
