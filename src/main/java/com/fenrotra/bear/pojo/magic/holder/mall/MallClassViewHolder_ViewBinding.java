/*
 * Fills MallClassViewHolder's background and name fields from the row view, and unbind nulls both.
 * A second unbind throws.
 */
package com.fenrotra.bear.pojo.magic.holder.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class MallClassViewHolder_ViewBinding implements Unbinder {
  private MallClassViewHolder target;

  @UiThread
  public MallClassViewHolder_ViewBinding(MallClassViewHolder target, View source) {
    this.target = target;

    // findRequiredView only checks that the id exists, since background is a plain View and needs
    // no type check.
    target.background = Utils.findRequiredView(source, R.id.item_mall_class_background, "field 'background'");
    target.name = Utils.findRequiredViewAsType(source, R.id.item_mall_class_text, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallClassViewHolder target = this.target;
    // Nulling target next makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.name = null;
  }
}
