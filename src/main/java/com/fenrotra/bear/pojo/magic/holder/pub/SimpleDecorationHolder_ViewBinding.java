/*
 * Assigns the view field of SimpleDecorationHolder from the row by id at construction, and clears
 * it on unbind. A second unbind throws.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class SimpleDecorationHolder_ViewBinding implements Unbinder {
  private SimpleDecorationHolder target;

  @UiThread
  public SimpleDecorationHolder_ViewBinding(SimpleDecorationHolder target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so only the presence of the id is checked, not the
    // view's type.
    target.view = Utils.findRequiredView(source, R.id.item_simple_decoration_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleDecorationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
