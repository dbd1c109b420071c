/*
 * Binds the content layout, pager and page counter of ProductViewPagerViewHolder by id and type,
 * and clears them in unbind. The adapter and page listener that the holder attaches to the pager
 * are not touched here.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class ProductViewPagerViewHolder_ViewBinding implements Unbinder {
  private ProductViewPagerViewHolder target;

  @UiThread
  public ProductViewPagerViewHolder_ViewBinding(ProductViewPagerViewHolder target, View source) {
    this.target = target;

    // Each view must exist with the given type or construction throws, so the holder's layout must
    // define all three ids.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.item_product_content, "field 'rlContent'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.item_product_view_pager_content, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.item_product_view_pager_content_indicator, "field 'indicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductViewPagerViewHolder target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
