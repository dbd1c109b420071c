/*
 * Connects ShopCarActivity's annotated fields to views in its layout and routes clicks on the
 * order and delete views to buy and delete; unbind undoes all of this. Views are looked up once in
 * the constructor. The two View fields keep the clickable views so their listeners can be removed
 * later.
 */
package com.fenrotra.bear.page.order.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  private View view2131231058;

  private View view2131231057;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_shop_car_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    // The order view is both stored in tvOrder and given a click listener. The findRequired
    // lookups throw when an id is missing, and the message names the field or method.
    view = Utils.findRequiredView(source, R.id.activity_shop_car_order, "field 'tvOrder' and method 'buy'");
    target.tvOrder = Utils.castView(view, R.id.activity_shop_car_order, "field 'tvOrder'", TextView.class);
    view2131231058 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap does
    // not call buy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_shop_car_total_price, "field 'tvTotalPrice'", TextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.activity_shop_car_all_check, "field 'cbAll'", CheckBox.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_shop_car_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_car_delete, "method 'delete'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvOrder = null;
    target.tvTotalPrice = null;
    target.cbAll = null;
    target.swipeRefreshLayout = null;

    // Listeners are detached so these views no longer call into the activity.
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
