/*
 * Connects ShopClassViewHolder's title view and nested MagicRecyclerView to the inflated row, and
 * releases both through ButterKnife's Unbinder. The constructor resolves each id under source;
 * unbind nulls both fields once.
 */
package com.fenrotra.bear.pojo.magic.holder.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ShopClassViewHolder_ViewBinding implements Unbinder {
  private ShopClassViewHolder target;

  @UiThread
  public ShopClassViewHolder_ViewBinding(ShopClassViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_shop_class_view_title, "field 'tvTitle'", TextView.class);
    // The nested list must be a MagicRecyclerView, or this lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_shop_class_view_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassViewHolder target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
  }
}
