/*
 * Connects GeneralActivity's clear-cache view to its clearCache method and undoes that link on
 * unbind. The one-argument constructor binds against the activity's decor view, so the layout must
 * already be set. unbind may run only once and drops both the listener and the view reference.
 */
package com.fenrotra.bear.page.user.center.general;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class
GeneralActivity_ViewBinding implements Unbinder {
  private GeneralActivity target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View view2131230843;

  @UiThread public
  GeneralActivity_ViewBinding(GeneralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public
  GeneralActivity_ViewBinding(final GeneralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description text names the
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.activity_general_clear_cache, "method 'clearCache'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void
      doClick(View v) {
        target.clearCache();
      }
    });
  }

  @Override @CallSuper public void
  unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230843.setOnClickListener(null);
    view2131230843 = null;
  }
}
