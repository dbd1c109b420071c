/*
 * Connects a ShopOrderDetailStatusViewHolder to its item view by finding each view by id in
 * source, casting it to the field's type and storing it in the holder's package-visible field. No
 * click listeners are attached, so unbind only sets those fields back to null, and it may run once
 * per instance.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class ShopOrderDetailStatusViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ShopOrderDetailStatusViewHolder target;

  @UiThread
  public ShopOrderDetailStatusViewHolder_ViewBinding(ShopOrderDetailStatusViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong type, so a layout mismatch fails at bind time instead of later as
    // a null field.
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.item_shop_order_detail_status_view_status_name, "field 'tvStatusName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_shop_order_detail_status_view_img, "field 'img'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_shop_order_detail_status_view_title, "field 'tvTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.item_shop_order_detail_status_view_class, "field 'tvClass'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_shop_order_detail_status_view_price, "field 'tvPrice'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.item_shop_order_detail_status_view_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.item_shop_order_detail_status_view_distance, "field 'tvDistance'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.item_shop_order_detail_status_view_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_shop_order_detail_status_view_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_shop_order_detail_status_view_address, "field 'tvAddress'", TextView.class);
    // viewStar is kept as a plain View; the holder wraps it in a StarView on each bind.
    target.viewStar = Utils.findRequiredView(source, R.id.item_shop_order_detail_status_view_star, "field 'viewStar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderDetailStatusViewHolder target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusName = null;
    target.img = null;
    target.tvTitle = null;
    target.tvClass = null;
    target.tvPrice = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.viewStar = null;
  }
}
