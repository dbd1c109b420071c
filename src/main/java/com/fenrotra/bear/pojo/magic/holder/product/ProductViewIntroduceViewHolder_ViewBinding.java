/*
 * Binds the five text fields of ProductViewIntroduceViewHolder and wires the service view so that
 * a tap calls skipServiceIntroduce. The service view has no holder field and is kept only in
 * view2131559854, which unbind uses to remove the listener after nulling the fields and the
 * target.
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

public class ProductViewIntroduceViewHolder_ViewBinding implements Unbinder {
  private ProductViewIntroduceViewHolder target;

  private View view2131559854;

  @UiThread
  public ProductViewIntroduceViewHolder_ViewBinding(final ProductViewIntroduceViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.item_product_introduce_product_name, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.item_product_introduce_product_desc, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_product_introduce_currency_price, "field 'price'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.item_product_introduce_points_obtain, "field 'points'", TextView.class);
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.item_product_introduce_real_price, "field 'originPrice'", TextView.class);
    // Looked up only to attach the click handler; if the id is missing, the error message names
    // the method.
    view = Utils.findRequiredView(source, R.id.item_product_introduce_service_view, "method 'skipServiceIntroduce'");
    view2131559854 = view;
    // The debouncing listener ignores repeat taps until the main thread has run again, so one
    // burst of taps navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipServiceIntroduce();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductViewIntroduceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
    target.price = null;
    target.points = null;
    target.originPrice = null;

    // Detaches the listener so the view no longer calls into the released holder.
    view2131559854.setOnClickListener(null);
    view2131559854 = null;
  }
}
