/*
 * Sets BrandItemViewHolder's logo, a SimpleDraweeView, and its name, a TextView, from the row's
 * view. Both are nulled on unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class BrandItemViewHolder_ViewBinding implements Unbinder {
  private BrandItemViewHolder target;

  @UiThread
  public BrandItemViewHolder_ViewBinding(BrandItemViewHolder target, View source) {
    this.target = target;

    // The lookups are typed: a missing id, or a view of another type, throws here rather than
    // failing later in bindData.
    target.logo = Utils.findRequiredViewAsType(source, R.id.item_brand_item_view_logo, "field 'logo'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_brand_item_view_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandItemViewHolder target = this.target;
    // Unbind runs only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
  }
}
