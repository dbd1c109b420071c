/*
 * Binds MainTestActivity's four buttons and routes each button's click to its handler: test1 to
 * toWebViewTestPage, test2 to toFrescoTestPage, test3 to toRx and test4 to toEnv. Each view is
 * found once, cast to Button for its field, and kept in a matching ClickView field so that unbind
 * detaches exactly the listeners it set. Each instance binds once and unbinds once.
 */
package com.fenrotra.bear.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class MainTestActivity_ViewBinding implements Unbinder {
  private MainTestActivity target;

  /**
   * There is one field per button, and each holds the view whose listener unbind must clear.
   */
  private View test1ClickView;
  private View test2ClickView;
  private View test3ClickView;
  private View test4ClickView;

  @UiThread
  public MainTestActivity_ViewBinding(MainTestActivity target) {
    // This form searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTestActivity_ViewBinding(final MainTestActivity target, View source) {
    this.target = target;

    // One local variable serves all four lookups. Each listener calls through the final target
    // parameter rather than this variable, so reusing it is harmless.
    View view;
    // The lookup is required: a missing id throws with both the field and the click method named
    // in the message.
    view = Utils.findRequiredView(source, R.id.test1, "field 'test1' and method 'toWebViewTestPage'");
    target.test1 = Utils.castView(view, R.id.test1, "field 'test1'", Button.class);
    test1ClickView = view;
    // The debouncing listener suppresses a click that arrives too soon after the previous one, so
    // a quick double tap navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWebViewTestPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.test2, "field 'test2' and method 'toFrescoTestPage'");
    target.test2 = Utils.castView(view, R.id.test2, "field 'test2'", Button.class);
    test2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFrescoTestPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.test3, "field 'test3' and method 'toRx'");
    target.test3 = Utils.castView(view, R.id.test3, "field 'test3'", Button.class);
    test3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRx();
      }
    });
    view = Utils.findRequiredView(source, R.id.test4, "field 'test4' and method 'toEnv'");
    target.test4 = Utils.castView(view, R.id.test4, "field 'test4'", Button.class);
    test4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEnv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTestActivity target = this.target;
    // Unbinding twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test1 = null;
    target.test2 = null;
    target.test3 = null;
    target.test4 = null;

    // Listeners are removed before the view references are dropped, and after that the buttons no
    // longer call into the activity.
    test1ClickView.setOnClickListener(null);
    test1ClickView = null;
    test2ClickView.setOnClickListener(null);
    test2ClickView = null;
    test3ClickView.setOnClickListener(null);
    test3ClickView = null;
    test4ClickView.setOnClickListener(null);
    test4ClickView = null;
  }
}
