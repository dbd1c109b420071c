/*
 * Assigns the six view fields of SearchProductViewHolder from the row layout by id and clears them
 * on unbind. No click bindings are made here, because the holder sets its row listener in
 * bindData.
 */
package com.fenrotra.bear.pojo.magic.holder.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class SearchProductViewHolder_ViewBinding implements Unbinder {
  private SearchProductViewHolder target;

  @UiThread
  public SearchProductViewHolder_ViewBinding(SearchProductViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mistyped view fails here with the quoted
    // field name. The order of these assignments does not matter, because none of them depends on
    // another.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_search_product_view_img, "field 'img'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_search_product_view_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.item_search_product_view_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_search_product_view_price, "field 'tvPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.item_search_product_view_integral, "field 'tvIntegral'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.item_search_product_view_market_price, "field 'tvMarketPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the binding's own reference is nulled first, so a
    // repeated unbind throws IllegalStateException rather than clearing the holder twice.
    SearchProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder's view fields are null, so bindData must not run on it until a
    // new binding has been made.
    target.img = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvPrice = null;
    target.tvIntegral = null;
    target.tvMarketPrice = null;
  }
}
