/*
 * Binds ShopClassActivity's recycler view field and attaches click listeners on the back and
 * search views that call close and search. The views that carry listeners are kept in fields, so
 * unbind can remove those listeners along with the field reference.
 */
package com.fenrotra.bear.page.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ShopClassActivity_ViewBinding implements Unbinder {
  private ShopClassActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131231063;

  /**
   * Holds the search view so unbind can detach its listener.
   */
  private View view2131231065;

  @UiThread
  public ShopClassActivity_ViewBinding(ShopClassActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassActivity_ViewBinding(final ShopClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the recycler view id is missing or is not a MagicRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_shop_class_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_class_back, "method 'close'");
    view2131231063 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first, so fast repeated taps do not call close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_class_view_search, "method 'search'");
    view2131231065 = view;
    // Same debouncing applies to search, so a double tap does not open the search route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
  }
}
