/*
 * Assigns ButterKnifeTestActivity's frameLayout field from the activity's view tree and nulls it
 * on unbind; each instance binds once and unbinds once.
 */
package com.fenrotra.bear.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class ButterKnifeTestActivity_ViewBinding implements Unbinder {
  private ButterKnifeTestActivity target;

  @UiThread
  public ButterKnifeTestActivity_ViewBinding(ButterKnifeTestActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ButterKnifeTestActivity_ViewBinding(ButterKnifeTestActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButterKnifeTestActivity target = this.target;
    // Unbinding twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
