/*
 * Binds EditUserPhoneActivity's two step titles, the send-code view, both input fields and the
 * submit button. Debounced clicks on the send view go to getSecurityCode and clicks on the button
 * go to sure. Both clickable views keep a reference so unbind can remove their listeners; unbind
 * also nulls all six activity fields and throws if called twice. The default constructor binds
 * against the decor view, so the layout must be set first.
 */
package com.fenrotra.bear.page.user.center.phone;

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

public class
EditUserPhoneActivity_ViewBinding implements Unbinder {
  private EditUserPhoneActivity target;

  /**
   * The send-code view, held so unbind can remove its listener.
   */
  private View view2131230830;

  /**
   * The submit button view, held for the same reason.
   */
  private View view2131230831;

  @UiThread public
  EditUserPhoneActivity_ViewBinding(EditUserPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public
  EditUserPhoneActivity_ViewBinding(final EditUserPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.step1Title = Utils.findRequiredViewAsType(source, R.id.activity_edit_user_phone_title_step1, "field 'step1Title'", TextView.class);
    target.step2Title = Utils.findRequiredViewAsType(source, R.id.activity_edit_user_phone_title_step2, "field 'step2Title'", TextView.class);
    // One lookup serves the sendSecurityCode field and its click handler; castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.activity_edit_user_phone_send_security_code, "field 'sendSecurityCode' and method 'getSecurityCode'");
    target.sendSecurityCode = Utils.castView(view, R.id.activity_edit_user_phone_send_security_code, "field 'sendSecurityCode'", TextView.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void
      doClick(View v) {
        target.getSecurityCode();
      }
    });
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.activity_edit_user_phone_phone_num, "field 'phoneNum'", EditText.class);
    target.securityCode = Utils.findRequiredViewAsType(source, R.id.activity_edit_user_phone_security_code, "field 'securityCode'", EditText.class);
    // The same pattern for the submit button, cast to Button.
    view = Utils.findRequiredView(source, R.id.activity_edit_user_phone_sure, "field 'sure' and method 'sure'");
    target.sure = Utils.castView(view, R.id.activity_edit_user_phone_sure, "field 'sure'", Button.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void
      doClick(View v) {
        target.sure();
      }
    });
  }

  @Override @CallSuper public void
  unbind() {
    // The local copy keeps the activity reachable while its fields are cleared after this.target
    // is reset.
    EditUserPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step1Title = null;
    target.step2Title = null;
    target.sendSecurityCode = null;
    target.phoneNum = null;
    target.securityCode = null;
    target.sure = null;

    // Detaching both listeners drops their captured references to the activity.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
  }
}
