/*
 * Assigns SimpleAdHolder's TextSwitcher from the inflated source view, and unbind nulls it after
 * clearing its own target.
 */
package com.fenrotra.bear.pojo.magic.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class SimpleAdHolder_ViewBinding implements Unbinder {
  private SimpleAdHolder target;

  @UiThread
  public SimpleAdHolder_ViewBinding(SimpleAdHolder target, View source) {
    this.target = target;

    // The view must be a TextSwitcher, since SimpleAdHolder gives it a view factory and
    // animations.
    target.content = Utils.findRequiredViewAsType(source, R.id.item_simple_ad_content, "field 'content'", TextSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleAdHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
