/*
 * Stores the recycler view found under the root view into BrandActivity.recyclerView. unbind nulls
 * that field again. A second unbind call throws.
 */
package com.fenrotra.bear.page.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_brand_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
