/*
 * Connects RxAndroidTestActivity's button and textView fields to views found under a source view
 * and routes button clicks to click(). unbind may run only once, and it clears those fields and
 * the listener.
 */
package com.fenrotra.bear.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class RxAndroidTestActivity_ViewBinding implements Unbinder {
  private RxAndroidTestActivity target;

  private View view2131231888;

  @UiThread
  public RxAndroidTestActivity_ViewBinding(RxAndroidTestActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RxAndroidTestActivity_ViewBinding(final RxAndroidTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.testRx, "field 'button' and method 'click'");
    target.button = Utils.castView(view, R.id.testRx, "field 'button'", Button.class);
    // Kept so that unbind can remove the click listener, which otherwise holds the target.
    view2131231888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.testRx_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RxAndroidTestActivity target = this.target;
    // A second unbind fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.textView = null;

    view2131231888.setOnClickListener(null);
    view2131231888 = null;
  }
}
