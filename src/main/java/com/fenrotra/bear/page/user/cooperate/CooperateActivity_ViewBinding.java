/*
 * Connects CooperateActivity's annotated fields to views found in a source view, and routes clicks
 * on the submit button to the activity's submit(). The constructor fills the fields and installs
 * the listener. unbind() reverses this and can run only once per binding.
 */
package com.fenrotra.bear.page.user.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class CooperateActivity_ViewBinding implements Unbinder {

  private CooperateActivity target;

  private View submitView;

  @UiThread
  public CooperateActivity_ViewBinding(CooperateActivity target) {
    // This overload uses the window's decor view as the search root, so it needs the content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperateActivity_ViewBinding(CooperateActivity target, View source) {
    this.target = target;

    target.versionCode = Utils.findRequiredViewAsType(source, R.id.activity_cooperate_version_code, "field 'versionCode'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_cooperate_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_cooperate_phone, "field 'etPhone'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_cooperate_content, "field 'etContent'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_cooperate_address, "field 'etAddress'", EditText.class);
    // The submit view is looked up once and then serves both as the bound Button field and as the
    // click source.
    View view = Utils.findRequiredView(source, R.id.activity_cooperate_submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.activity_cooperate_submit, "field 'submit'", Button.class);
    // The view is kept so that unbind can remove its listener after the activity's field is
    // nulled.
    submitView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before they reach submit().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperateActivity target = this.target;
    // A second unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionCode = null;
    target.etName = null;
    target.etPhone = null;
    target.etContent = null;
    target.etAddress = null;
    target.submit = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // the anonymous class.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
