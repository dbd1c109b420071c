/*
 * Connects ProductBrandInfoViewHolder's four view fields to views in its layout at construction,
 * and sets them back to null on unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class ProductBrandInfoViewHolder_ViewBinding implements Unbinder {
  private ProductBrandInfoViewHolder target;

  @UiThread
  public ProductBrandInfoViewHolder_ViewBinding(ProductBrandInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given type;
    // the quoted field name appears in that error.
    target.logo = Utils.findRequiredViewAsType(source, R.id.item_product_brand_logo, "field 'logo'", SimpleDraweeView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.item_product_brand_name, "field 'brandName'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.item_product_brand_desc, "field 'desc'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.item_product_brand_product_num, "field 'productNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBrandInfoViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.brandName = null;
    target.desc = null;
    target.productNum = null;
  }
}
