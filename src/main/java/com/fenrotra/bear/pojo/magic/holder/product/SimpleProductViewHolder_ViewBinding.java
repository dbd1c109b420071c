/*
 * Connects the six view fields of SimpleProductViewHolder to views found by id in the row, and
 * clears them later. The constructor runs on the UI thread with the inflated row as its source.
 * After unbind, all six holder fields are null.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;
import com.fenrotra.bear.view.MLImageView;

public class SimpleProductViewHolder_ViewBinding implements Unbinder {
  private SimpleProductViewHolder target;

  @UiThread
  public SimpleProductViewHolder_ViewBinding(SimpleProductViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type. The quoted field name
    // appears in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_simple_product_pic, "field 'image'", MLImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_simple_product_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_simple_product_desc, "field 'subTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_simple_product_price, "field 'price'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.item_simple_product_points, "field 'points'", TextView.class);
    target.market_price = Utils.findRequiredViewAsType(source, R.id.item_simple_product_market_price, "field 'market_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleProductViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.subTitle = null;
    target.price = null;
    target.points = null;
    target.market_price = null;
  }
}
