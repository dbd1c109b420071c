/*
 * Binds OrderCenterActivity's pager, tab indicator and layout view from a view tree and sets them
 * to null in unbind. By default the tree is the window's decor view. The pager and indicator are
 * checked against their types, while layoutView is fetched as a plain View, so for it only its
 * presence is required.
 */
package com.fenrotra.bear.page.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderCenterActivity_ViewBinding implements Unbinder {
  private OrderCenterActivity target;

  @UiThread
  public OrderCenterActivity_ViewBinding(OrderCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCenterActivity_ViewBinding(OrderCenterActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_order_center_view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.activity_order_center_indicator, "field 'indicator'", MagicIndicator.class);
    target.layoutView = Utils.findRequiredView(source, R.id.activity_order_center_view, "field 'layoutView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterActivity target = this.target;
    // Calling unbind again throws, as the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.layoutView = null;
  }
}
