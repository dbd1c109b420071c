/*
 * Wires a MyAdItemViewHolder to its layout. The constructor fills the seven view fields from the
 * source view by id, then finds the delete and comment views and sends their clicks to the
 * holder's delete and comment methods. Those two views are kept only so unbind can detach their
 * listeners after nulling the holder's fields. A second unbind throws.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class MyAdItemViewHolder_ViewBinding implements Unbinder {
  private MyAdItemViewHolder target;

  private View deleteView;

  private View commentView;

  @UiThread
  public MyAdItemViewHolder_ViewBinding(final MyAdItemViewHolder target, View source) {
    this.target = target;

    // This variable is reused for both click targets, which are stored only in deleteView and
    // commentView and not in any holder field.
    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.item_my_ad_item_view_img, "field 'img'", SimpleDraweeView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_my_ad_item_view_date, "field 'tvDate'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.item_my_ad_item_view_read_num, "field 'tvReadNum'", TextView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.item_my_ad_item_view_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.tvReadPacketGet = Utils.findRequiredViewAsType(source, R.id.item_my_ad_item_view_red_packet_get, "field 'tvReadPacketGet'", TextView.class);
    target.tvReadPacketSum = Utils.findRequiredViewAsType(source, R.id.item_my_ad_item_view_red_packet_sum, "field 'tvReadPacketSum'", TextView.class);
    target.tvOutOfDate = Utils.findRequiredViewAsType(source, R.id.item_my_ad_item_view_out_of_date, "field 'tvOutOfDate'", TextView.class);
    // The description names a method rather than a field because this view serves only as a click
    // target. That description appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.item_my_ad_item_view_delete, "method 'delete'");
    deleteView = view;
    // The listener is debounced, so a quick double tap calls delete once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_ad_item_view_comment, "method 'comment'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvDate = null;
    target.tvReadNum = null;
    target.tvCollectionNum = null;
    target.tvReadPacketGet = null;
    target.tvReadPacketSum = null;
    target.tvOutOfDate = null;

    // Removing the listeners cuts the link from these views to the holder, which each anonymous
    // listener holds through the captured target.
    deleteView.setOnClickListener(null);
    deleteView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
