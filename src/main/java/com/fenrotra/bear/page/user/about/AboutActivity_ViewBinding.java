/*
 * Connects AboutActivity to its layout. The constructor finds both version labels under a root
 * view and stores them in the activity's fields. It also finds the regulation row and attaches a
 * debounced click listener that calls regulation(). unbind reverses this only once: it nulls the
 * fields and removes the listener, and a second call throws.
 */
package com.fenrotra.bear.page.user.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View regulationView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookup throws if the id is missing or the view is not a TextView, instead of
    // leaving the field null.
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.activity_about_version_code, "field 'tvVersionCode'", TextView.class);
    target.tvVersionCodeNow = Utils.findRequiredViewAsType(source, R.id.activity_about_version_code_now, "field 'tvVersionCodeNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_about_regulation, "method 'regulation'");
    // Kept in a field only so unbind can detach the listener later.
    regulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regulation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is cleared before anything else, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionCode = null;
    target.tvVersionCodeNow = null;

    regulationView.setOnClickListener(null);
    regulationView = null;
  }
}
