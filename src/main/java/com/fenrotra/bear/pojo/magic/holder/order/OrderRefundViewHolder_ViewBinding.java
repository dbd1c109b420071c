/*
 * Connects an OrderRefundViewHolder to its item view. The constructor finds each view by id inside
 * source, casts it, stores it in the holder's package-visible field, and attaches click listeners
 * that call showReasonList or clickImage. The four clicked views are also kept here so that unbind
 * can detach their listeners. unbind clears the holder's view fields and this object's own
 * references, and it may run only once per instance.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class OrderRefundViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared so a second unbind fails.
   */
  private OrderRefundViewHolder target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View reasonClickView;
  private View img1ClickView;
  private View img2ClickView;
  private View img3ClickView;

  @UiThread
  public OrderRefundViewHolder_ViewBinding(final OrderRefundViewHolder target, View source) {
    this.target = target;

    View view;
    // The reason view serves as both the tvReason field and a click source, so it is looked up
    // once and then cast. The description string appears in the exception thrown when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.item_order_refund_view_reason, "field 'tvReason' and method 'showReasonList'");
    target.tvReason = Utils.castView(view, R.id.item_order_refund_view_reason, "field 'tvReason'", TextView.class);
    reasonClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread,
    // has run, so a fast double tap calls showReasonList only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showReasonList();
      }
    });
    // Views without a click binding are found and cast in a single call.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.item_order_refund_view_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_order_refund_view_img1, "field 'img1' and method 'clickImage'");
    target.img1 = Utils.castView(view, R.id.item_order_refund_view_img1, "field 'img1'", SimpleDraweeView.class);
    img1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_refund_view_img2, "field 'img2' and method 'clickImage'");
    target.img2 = Utils.castView(view, R.id.item_order_refund_view_img2, "field 'img2'", SimpleDraweeView.class);
    img2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_refund_view_img3, "field 'img3' and method 'clickImage'");
    target.img3 = Utils.castView(view, R.id.item_order_refund_view_img3, "field 'img3'", SimpleDraweeView.class);
    img3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickImage();
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.item_order_refund_view_name, "field 'tvUsername'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_order_refund_view_contact, "field 'tvPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_order_refund_view_address, "field 'tvAddress'", EditText.class);
    // These three fields are typed as plain View, so they need no cast.
    target.viewUpdateTitleImage = Utils.findRequiredView(source, R.id.item_order_refund_view_update_img_view, "field 'viewUpdateTitleImage'");
    target.viewUpdateImage = Utils.findRequiredView(source, R.id.item_order_refund_view_update_img_title_view, "field 'viewUpdateImage'");
    target.viewUserPart = Utils.findRequiredView(source, R.id.item_order_refund_view_user_part_view, "field 'viewUserPart'");
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.item_order_refund_view_reason_title, "field 'tvReasonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundViewHolder target = this.target;
    // A second call throws instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.etContent = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.viewUpdateTitleImage = null;
    target.viewUpdateImage = null;
    target.viewUserPart = null;
    target.tvReasonTitle = null;

    // The listeners are removed so these views no longer call into the holder after unbind.
    reasonClickView.setOnClickListener(null);
    reasonClickView = null;
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
    img3ClickView.setOnClickListener(null);
    img3ClickView = null;
  }
}
