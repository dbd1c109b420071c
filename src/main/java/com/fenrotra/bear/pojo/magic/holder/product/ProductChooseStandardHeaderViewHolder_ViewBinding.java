/*
 * Connects ProductChooseStandardHeaderViewHolder's five view fields to its layout and routes taps
 * on the close view to close(). unbind undoes both.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class ProductChooseStandardHeaderViewHolder_ViewBinding implements Unbinder {
  private ProductChooseStandardHeaderViewHolder target;

  /**
   * Kept so unbind can detach the click listener; the holder has no field for the close view.
   */
  private View closeView;

  @UiThread
  public ProductChooseStandardHeaderViewHolder_ViewBinding(
      final ProductChooseStandardHeaderViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_product_choose_standard_header_view_image, "field 'img'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_product_choose_standard_header_view_product_name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.item_product_choose_standard_header_view_product_desc, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_product_choose_standard_header_view_price, "field 'price'", TextView.class);
    target.priceMarket = Utils.findRequiredViewAsType(source, R.id.item_product_choose_standard_header_view_price_market, "field 'priceMarket'", TextView.class);
    closeView = Utils.findRequiredView(source, R.id.item_product_choose_standard_header_view_close, "method 'close'");
    // DebouncingOnClickListener ignores further clicks until a message posted to the main thread
    // re-enables it, so a quick double tap posts one CloseEvent.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductChooseStandardHeaderViewHolder target = this.target;
    // Throws if unbind already ran, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.desc = null;
    target.price = null;
    target.priceMarket = null;

    // Removing the listener first means the close view no longer references the holder; then the
    // view itself is dropped.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
