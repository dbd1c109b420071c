/*
 * Connects ProductChooseStandardItemViewHolder's title and nested MagicRecyclerView to its layout,
 * and clears both on unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ProductChooseStandardItemViewHolder_ViewBinding implements Unbinder {
  private ProductChooseStandardItemViewHolder target;

  @UiThread
  public ProductChooseStandardItemViewHolder_ViewBinding(ProductChooseStandardItemViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_product_choose_standard_item_view_title, "field 'title'", TextView.class);
    // The view with this id must be a MagicRecyclerView, otherwise the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_product_choose_standard_item_view_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductChooseStandardItemViewHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
