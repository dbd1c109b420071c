/*
 * Binds the image, title and description views of an OrderListShopItemViewHolder from the row view
 * by id in the constructor, and clears them again in unbind.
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

public class OrderListShopItemViewHolder_ViewBinding implements Unbinder {
  private OrderListShopItemViewHolder target;

  @UiThread
  public OrderListShopItemViewHolder_ViewBinding(OrderListShopItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the message names the
    // field.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_order_list_shop_item_view_img, "field 'img'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_order_list_shop_item_view_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_order_list_shop_item_view_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListShopItemViewHolder target = this.target;
    // A second unbind on the same instance throws, because target is set to null before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
