/*
 * Connects ShopSortViewHolder's text field to the row's view and clears it through ButterKnife's
 * Unbinder. The constructor finds the view by id; unbind nulls it.
 */
package com.fenrotra.bear.pojo.magic.holder.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class ShopSortViewHolder_ViewBinding implements Unbinder {
  private ShopSortViewHolder target;

  @UiThread
  public ShopSortViewHolder_ViewBinding(ShopSortViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a TextView.
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.item_shop_sort_view_content, "field 'tvContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSortViewHolder target = this.target;
    // Bindings can be cleared only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContext = null;
  }
}
