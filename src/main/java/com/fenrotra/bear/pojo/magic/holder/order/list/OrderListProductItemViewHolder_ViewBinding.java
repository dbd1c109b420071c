/*
 * Connects an OrderListProductItemViewHolder to its row views. The constructor finds the image,
 * quantity and title views in source by id and stores them in the holder's fields. unbind later
 * clears those fields and the target reference.
 */
package com.fenrotra.bear.pojo.magic.holder.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class OrderListProductItemViewHolder_ViewBinding implements Unbinder {
  private OrderListProductItemViewHolder target;

  @UiThread
  public OrderListProductItemViewHolder_ViewBinding(OrderListProductItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name labels that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_order_list_product_item_view_img, "field 'img'", SimpleDraweeView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.item_order_list_product_item_view_sum, "field 'sum'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_order_list_product_item_view_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListProductItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.sum = null;
    target.title = null;
  }
}
