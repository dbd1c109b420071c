/*
 * Connects ShopClassItemViewHolder's single text field to its view and releases it through
 * ButterKnife's Unbinder. The constructor looks the view up by id; unbind nulls it.
 */
package com.fenrotra.bear.pojo.magic.holder.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class ShopClassItemViewHolder_ViewBinding implements Unbinder {
  private ShopClassItemViewHolder target;

  @UiThread
  public ShopClassItemViewHolder_ViewBinding(ShopClassItemViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not a TextView.
    target.tvShopClassContent = Utils.findRequiredViewAsType(source, R.id.item_shop_class_item_view_content, "field 'tvShopClassContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassItemViewHolder target = this.target;
    // The second call to unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopClassContent = null;
  }
}
