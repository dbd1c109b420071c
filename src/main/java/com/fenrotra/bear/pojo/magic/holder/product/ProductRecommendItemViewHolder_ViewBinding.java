/*
 * Connects ProductRecommendItemViewHolder's image, title, price and points views to its layout,
 * and clears them on unbind.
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

public class ProductRecommendItemViewHolder_ViewBinding implements Unbinder {
  private ProductRecommendItemViewHolder target;

  @UiThread
  public ProductRecommendItemViewHolder_ViewBinding(ProductRecommendItemViewHolder target,
      View source) {
    this.target = target;

    // The image view must be a SimpleDraweeView; a missing or mistyped view throws here.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_product_recommend_item_view_image, "field 'image'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_product_recommend_item_view_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_product_recommend_item_view_price, "field 'price'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.item_product_recommend_item_view_points, "field 'points'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRecommendItemViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.points = null;
  }
}
