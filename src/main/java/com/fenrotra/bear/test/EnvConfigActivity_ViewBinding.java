/*
 * Wires EnvConfigActivity's seven view fields from its view tree and routes clicks on the save
 * view to saveConfig; unbind reverses both steps. Lookups fail fast, so a missing id or a view of
 * another type throws with the field name in the message.
 */
package com.fenrotra.bear.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class EnvConfigActivity_ViewBinding implements Unbinder {
  private EnvConfigActivity target;

  /**
   * The save view is kept so that unbind can remove the click listener from the same view it was
   * set on.
   */
  private View saveButtonView;

  @UiThread
  public EnvConfigActivity_ViewBinding(EnvConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvConfigActivity_ViewBinding(final EnvConfigActivity target, View source) {
    this.target = target;

    View view;
    target.group = Utils.findRequiredViewAsType(source, R.id.activity_env_config_group, "field 'group'", RadioGroup.class);
    target.testButton = Utils.findRequiredViewAsType(source, R.id.activity_env_config_test, "field 'testButton'", RadioButton.class);
    target.preButton = Utils.findRequiredViewAsType(source, R.id.activity_env_config_pre, "field 'preButton'", RadioButton.class);
    target.releaseButton = Utils.findRequiredViewAsType(source, R.id.activity_env_config_release, "field 'releaseButton'", RadioButton.class);
    target.userDefinedButton = Utils.findRequiredViewAsType(source, R.id.activity_env_config_user_defined, "field 'userDefinedButton'", RadioButton.class);
    target.etUserDefined = Utils.findRequiredViewAsType(source, R.id.activity_env_config_user_defined_text, "field 'etUserDefined'", EditText.class);
    // The save view is fetched once and serves both as the saveButton field and as the click
    // source. The message names both the field and the method, so a failure points at either one.
    view = Utils.findRequiredView(source, R.id.activity_env_config_save, "field 'saveButton' and method 'saveConfig'");
    // castView checks that the view already found is a Button, instead of searching the tree
    // again.
    target.saveButton = Utils.castView(view, R.id.activity_env_config_save, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap runs saveConfig only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveConfig();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvConfigActivity target = this.target;
    // Unbinding twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
    target.testButton = null;
    target.preButton = null;
    target.releaseButton = null;
    target.userDefinedButton = null;
    target.etUserDefined = null;
    target.saveButton = null;

    // Detaching the listener drops its reference to the activity, so the view no longer calls into
    // it.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
