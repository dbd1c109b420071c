/*
 * Attaches the X5WebView with id item_product_detail_web to ProductDetailInfoViewHolder's webview
 * field, and sets that field back to null on unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;
import com.fenrotra.bear.view.X5WebView;

public class ProductDetailInfoViewHolder_ViewBinding implements Unbinder {
  private ProductDetailInfoViewHolder target;

  @UiThread
  public ProductDetailInfoViewHolder_ViewBinding(ProductDetailInfoViewHolder target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.item_product_detail_web, "field 'webview'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailInfoViewHolder target = this.target;
    // A second call to unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
