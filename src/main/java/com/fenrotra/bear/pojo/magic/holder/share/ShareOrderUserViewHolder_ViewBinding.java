/*
 * Connects the five view fields of ShareOrderUserViewHolder to the views under an inflated row,
 * then releases them through ButterKnife's Unbinder contract. The constructor resolves each id
 * under source and writes it into the holder. unbind clears those fields once, so the holder no
 * longer keeps the views alive.
 */
package com.fenrotra.bear.pojo.magic.holder.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class ShareOrderUserViewHolder_ViewBinding implements Unbinder {
  private ShareOrderUserViewHolder target;

  @UiThread
  public ShareOrderUserViewHolder_ViewBinding(ShareOrderUserViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has the wrong
    // type. The quoted field name is used in that error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_share_order_user_view_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_share_order_user_view_name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_share_order_user_view_date, "field 'date'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_share_order_user_view_price, "field 'price'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.item_share_order_user_view_status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareOrderUserViewHolder target = this.target;
    // Each binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.date = null;
    target.price = null;
    target.status = null;
  }
}
