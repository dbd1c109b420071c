/*
 * Binds SettingsActivity's click handlers: the constructor looks up six views in the given root,
 * stores each one and installs a debounced listener on it. Five of those listeners call
 * onViewClicked and the last calls logout. unbind runs at most once; it drops the target and
 * clears every listener so the views stop referring to the activity.
 */
package com.fenrotra.bear.page.user.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private SettingsActivity target;

  private View generalView;

  private View accountListView;

  private View loginRecordView;

  private View contactView;

  private View accountBindView;

  private View logoutView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root, so the views are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, naming the method in its message,
    // rather than returning null.
    view = Utils.findRequiredView(source, R.id.activity_settings_general, "method 'onViewClicked'");
    generalView = view;
    // DebouncingOnClickListener ignores a click while an earlier one is still pending, so a fast
    // double tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_account_list, "method 'onViewClicked'");
    accountListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_login_record, "method 'onViewClicked'");
    loginRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_account_bind, "method 'onViewClicked'");
    accountBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    generalView.setOnClickListener(null);
    generalView = null;
    accountListView.setOnClickListener(null);
    accountListView = null;
    loginRecordView.setOnClickListener(null);
    loginRecordView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    accountBindView.setOnClickListener(null);
    accountBindView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
