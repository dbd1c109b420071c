/*
 * Connects ProductParamsItemViewHolder's title and content TextViews to its layout, and clears
 * both when unbound.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class ProductParamsItemViewHolder_ViewBinding implements Unbinder {
  private ProductParamsItemViewHolder target;

  @UiThread
  public ProductParamsItemViewHolder_ViewBinding(ProductParamsItemViewHolder target, View source) {
    this.target = target;

    // Throws if either id is absent from source or its view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_product_params_item_view_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_product_params_item_view_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductParamsItemViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
