/*
 * ButterKnife binding for RegisterActivity. The constructor finds each view by id in the given
 * root, stores it in the activity's fields, and attaches click listeners that call register,
 * sendSecurityCode and userAgreementDetail. unbind undoes this once: it nulls the activity's
 * fields, removes the listeners, and throws if it is called a second time.
 */
package com.fenrotra.bear.page.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  private View sendSecurityCodeView;
  private View registerView;
  private View userAgreementTextView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // is not of the stated type.
    target.username = Utils.findRequiredViewAsType(source, R.id.activity_register_username, "field 'username'", EditText.class);
    target.securityCode = Utils.findRequiredViewAsType(source, R.id.activity_register_security_code, "field 'securityCode'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.activity_register_password, "field 'password'", EditText.class);
    target.passwordSwitch = Utils.findRequiredViewAsType(source, R.id.activity_register_password_switch, "field 'passwordSwitch'", ImageView.class);
    target.userAgreementCheckbox = Utils.findRequiredViewAsType(source, R.id.activity_register_user_agreement_checkbox, "field 'userAgreementCheckbox'", CheckBox.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept to clear its listener later.
    view = Utils.findRequiredView(source, R.id.activity_register_send_security_code, "field 'sendSecurityCode' and method 'sendSecurityCode'");
    target.sendSecurityCode = Utils.castView(view, R.id.activity_register_send_security_code, "field 'sendSecurityCode'", TextView.class);
    sendSecurityCodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSecurityCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_user_agreement_text, "method 'userAgreementDetail'");
    userAgreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreementDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.securityCode = null;
    target.password = null;
    target.passwordSwitch = null;
    target.userAgreementCheckbox = null;
    target.sendSecurityCode = null;

    // Removing the listeners drops their references to the activity, since each listener calls
    // back into it.
    sendSecurityCodeView.setOnClickListener(null);
    sendSecurityCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    userAgreementTextView.setOnClickListener(null);
    userAgreementTextView = null;
  }
}
