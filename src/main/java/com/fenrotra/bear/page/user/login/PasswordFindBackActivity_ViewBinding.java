/*
 * Binds PasswordFindBackActivity's three input fields and its send-code view. It wires clicks on
 * the send-code and confirm views to sendSecurityCode and findBack. The send-code view is both a
 * field and a click target, so it is found once as a plain View, cast to TextView for the field,
 * and kept for unbind. unbind clears the four view fields and both listeners, and throws if called
 * twice.
 */
package com.fenrotra.bear.page.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class PasswordFindBackActivity_ViewBinding implements Unbinder {
    private PasswordFindBackActivity target;

    private View view2131230968;
    private View view2131230969;

    @UiThread
    public PasswordFindBackActivity_ViewBinding(PasswordFindBackActivity target) {
        // Views are looked up under the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordFindBackActivity_ViewBinding(final PasswordFindBackActivity target, View source) {
        this.target = target;

        View view;
        target.username = Utils.findRequiredViewAsType(source, R.id.activity_password_find_back_username, "field 'username'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.activity_password_find_back_password, "field 'password'", EditText.class);
        target.securityCode = Utils.findRequiredViewAsType(source, R.id.activity_password_find_back_security_code, "field 'securityCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_password_find_back_send_security_code, "field 'sendSecurityCode' and method 'sendSecurityCode'");
        // castView fails if the view is not a TextView, and the error names the field.
        target.sendSecurityCode = Utils.castView(view, R.id.activity_password_find_back_send_security_code, "field 'sendSecurityCode'", TextView.class);
        view2131230968 = view;
        // Repeat clicks in quick succession are dropped, so one tap sends at most one code
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSecurityCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_password_find_back_sure, "method 'findBack'");
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.findBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordFindBackActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of reaching views already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.username = null;
        target.password = null;
        target.securityCode = null;
        target.sendSecurityCode = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131230968.setOnClickListener(null);
        view2131230968 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
    }
}
