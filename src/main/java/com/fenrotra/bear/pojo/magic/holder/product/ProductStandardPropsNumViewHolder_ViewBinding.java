/*
 * Binds ProductStandardPropsNumViewHolder to its layout: it fills the reduce and num fields and
 * routes clicks on the reduce and add views to reduceNum and addNum. The two clicked views are
 * kept in view2131559870 and view2131559871, so unbind can detach their listeners after clearing
 * the holder fields.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class ProductStandardPropsNumViewHolder_ViewBinding implements Unbinder {
  private ProductStandardPropsNumViewHolder target;

  private View view2131559870;

  private View view2131559871;

  @UiThread
  public ProductStandardPropsNumViewHolder_ViewBinding(final ProductStandardPropsNumViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_product_standard_props_num_item_reduce, "field 'reduce' and method 'reduceNum'");
    target.reduce = view;
    view2131559870 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a burst of taps calls reduceNum once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reduceNum();
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.item_product_standard_props_num_item_num, "field 'num'", TextView.class);
    // The add view has no holder field, so view2131559871 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.item_product_standard_props_num_item_add, "method 'addNum'");
    view2131559871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStandardPropsNumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reduce = null;
    target.num = null;

    // Removing the listeners stops the views from calling into the released holder.
    view2131559870.setOnClickListener(null);
    view2131559870 = null;
    view2131559871.setOnClickListener(null);
    view2131559871 = null;
  }
}
