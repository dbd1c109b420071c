/*
 * Assigns the product recommendation row's MagicRecyclerView to ProductRecommendViewHolder's
 * recyclerView field, once, when the binding is built. unbind nulls that field and drops the
 * holder.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ProductRecommendViewHolder_ViewBinding implements Unbinder {
  private ProductRecommendViewHolder target;

  @UiThread
  public ProductRecommendViewHolder_ViewBinding(ProductRecommendViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a MagicRecyclerView, throws here. The quoted field name
    // only labels that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_product_recommend_view_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRecommendViewHolder target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
