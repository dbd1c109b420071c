/*
 * Binds EditUserPasswordActivity's three password fields and submit button from the view tree and
 * routes debounced clicks on the button to sure. All fields are assigned before the listener is
 * set. unbind nulls every bound field on the activity, detaches the listener and rejects a second
 * call.
 */
package com.fenrotra.bear.page.user.center.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class
EditUserPasswordActivity_ViewBinding implements Unbinder {
  private EditUserPasswordActivity target;

  private View view2131230823;

  @UiThread public
  EditUserPasswordActivity_ViewBinding(EditUserPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public
  EditUserPasswordActivity_ViewBinding(final EditUserPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.activity_edit_user_password_old_password, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.activity_edit_user_password_new_password, "field 'newPassword'", EditText.class);
    target.newPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.activity_edit_user_password_new_password_confirm, "field 'newPasswordConfirm'", EditText.class);
    // One lookup of the button id serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.activity_edit_user_password_button, "field 'button' and method 'sure'");
    // castView throws if the view is not a Button, naming the field in the message.
    target.button = Utils.castView(view, R.id.activity_edit_user_password_button, "field 'button'", Button.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void
      doClick(View v) {
        target.sure();
      }
    });
  }

  @Override @CallSuper public void
  unbind() {
    // The local copy lets the fields be cleared after this.target has been reset.
    EditUserPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.newPasswordConfirm = null;
    target.button = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
