/*
 * Binds ShopActivity's refresh layout, recycler view and title bar fields to views found by id
 * under a root view, and unbind sets those fields back to null.
 */
package com.fenrotra.bear.page.shop.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type, naming the field
    // in its message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_mall_class_detail, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_shop_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.activity_shop_title_bar, "field 'titleBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // Clearing target makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.titleBar = null;
  }
}
