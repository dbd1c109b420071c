/*
 * Binds ShopListActivity's views and click handlers. The constructor finds each required view in
 * the given root, stores it in the activity's fields, and sets debouncing click listeners that
 * call the activity's tab, search and back methods. The one-argument constructor uses the activity
 * window's decor view as the root. unbind clears the activity's fields and removes the listeners,
 * and calling it a second time throws IllegalStateException.
 */
package com.fenrotra.bear.page.shop.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ShopListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShopListActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View view2131231076;

  private View view2131231072;

  private View view2131231073;

  private View view2131231074;

  private View view2131231067;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, and its message names the field or
    // method given here.
    target.titleBar = Utils.findRequiredView(source, R.id.activity_shop_list_title_bar, "field 'titleBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_shop_list_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_list_title_1, "field 'title1' and method 'showClassPopupWindow'");
    target.title1 = view;
    view2131231072 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not open a
    // popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClassPopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_list_title_2, "field 'title2' and method 'showPositionPopupWindow'");
    target.title2 = view;
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPositionPopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_list_title_3, "field 'title3' and method 'showSortPopupWindow'");
    target.title3 = view;
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortPopupWindow();
      }
    });
    // The search and back views have no activity field. Only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.activity_shop_list_view_search, "method 'search'");
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_list_back, "method 'back'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;

    // The listeners are removed so the views no longer hold the activity.
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
  }
}
