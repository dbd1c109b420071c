/*
 * Ties RedPocketViewHolder to its layout: the constructor resolves the title, time and money
 * TextViews from the inflated source view into the holder's fields, and unbind nulls all three.
 */
package com.fenrotra.bear.pojo.magic.holder.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class RedPocketViewHolder_ViewBinding implements Unbinder {
  private RedPocketViewHolder target;

  @UiThread
  public RedPocketViewHolder_ViewBinding(RedPocketViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not a TextView.
    target.tvRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_red_title, "field 'tvRedTitle'", TextView.class);
    target.tvRedTime = Utils.findRequiredViewAsType(source, R.id.tv_red_time, "field 'tvRedTime'", TextView.class);
    target.tvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvRedMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPocketViewHolder target = this.target;
    // Guards against double unbinding: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRedTitle = null;
    target.tvRedTime = null;
    target.tvRedMoney = null;
  }
}
