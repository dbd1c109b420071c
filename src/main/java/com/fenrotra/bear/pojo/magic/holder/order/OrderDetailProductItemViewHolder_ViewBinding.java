/*
 * Binds the product item holder's fields to the views in its layout and forwards three clicks. The
 * constructor looks up each required view in source, casts it to the field's type and assigns it.
 * It keeps the reduce, comment and add views so their debounced listeners can call reduceNumber,
 * goodsComment and addNumber. unbind clears every field and listener and throws if it is called a
 * second time.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class OrderDetailProductItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderDetailProductItemViewHolder target;

  /**
   * The reduce button, kept so unbind can remove its click listener.
   */
  private View view7f0802e6;

  /**
   * The comment button, kept for the same reason.
   */
  private View view7f0802eb;

  /**
   * The add button, which has no holder field, so this is its only reference.
   */
  private View view7f0802e5;

  @UiThread
  public OrderDetailProductItemViewHolder_ViewBinding(final OrderDetailProductItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the view is missing from
    // the layout or has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_order_detail_product_view_img, "field 'img'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_order_detail_product_view_product_name, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_order_detail_product_view_product_subTitle, "field 'subTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_order_detail_product_view_product_price, "field 'price'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_order_detail_product_check, "field 'checkBox'", CheckBox.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.item_order_detail_product_number, "field 'etNumber'", EditText.class);
    target.numberView = Utils.findRequiredView(source, R.id.item_order_detail_product_view_number_view, "field 'numberView'");
    // One lookup serves both the ivReduce field and the reduceNumber click.
    view = Utils.findRequiredView(source, R.id.item_order_detail_product_number_reduce, "field 'ivReduce' and method 'reduceNumber'");
    target.ivReduce = Utils.castView(view, R.id.item_order_detail_product_number_reduce, "field 'ivReduce'", ImageView.class);
    view7f0802e6 = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not change the
    // count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reduceNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_detail_product_view_product_comment, "field 'btnCommit' and method 'goodsComment'");
    target.btnCommit = Utils.castView(view, R.id.item_order_detail_product_view_product_comment, "field 'btnCommit'", TextView.class);
    view7f0802eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsComment();
      }
    });
    target.tvNumberShow = Utils.findRequiredViewAsType(source, R.id.item_order_detail_product_number_show, "field 'tvNumberShow'", TextView.class);
    // Only the click is bound here; the add view is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.item_order_detail_product_number_add, "method 'addNumber'");
    view7f0802e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailProductItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.subTitle = null;
    target.price = null;
    target.checkBox = null;
    target.etNumber = null;
    target.numberView = null;
    target.ivReduce = null;
    target.btnCommit = null;
    target.tvNumberShow = null;

    // Removing the listeners drops the views' references to the holder's click methods.
    view7f0802e6.setOnClickListener(null);
    view7f0802e6 = null;
    view7f0802eb.setOnClickListener(null);
    view7f0802eb = null;
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
  }
}
