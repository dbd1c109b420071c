/*
 * Binds ShareOrderActivity's four view fields to views looked up by id, and clears them again on
 * unbind.
 */
package com.fenrotra.bear.page.share.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ShareOrderActivity_ViewBinding implements Unbinder {
  private ShareOrderActivity target;

  @UiThread
  public ShareOrderActivity_ViewBinding(ShareOrderActivity target) {
    // With no view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareOrderActivity_ViewBinding(ShareOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_share_order_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.activity_share_order_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_share_order_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_share_order_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareOrderActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold views after unbind.
    target.recyclerView = null;
    target.avatar = null;
    target.tvOrderNum = null;
    target.tvPrice = null;
  }
}
