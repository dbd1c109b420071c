/*
 * Connects ShopLocationViewHolder's text field to the row's view and releases it through
 * ButterKnife's Unbinder. The constructor looks the view up by id; unbind nulls it once.
 */
package com.fenrotra.bear.pojo.magic.holder.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class ShopLocationViewHolder_ViewBinding implements Unbinder {
  private ShopLocationViewHolder target;

  @UiThread
  public ShopLocationViewHolder_ViewBinding(ShopLocationViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not a TextView.
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.item_shop_location_view_content, "field 'tvContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopLocationViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContext = null;
  }
}
