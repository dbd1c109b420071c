/*
 * Connects LoginActivity to its layout. It finds the username, password and passwordSwitch views
 * and puts them in the activity's fields. It also wires six click targets to register,
 * passwordFindBack, login, wxLogin, qqLogin and sinaLogin. Each clicked view is kept in its own
 * field so that unbind can detach its listener. Binding happens once, in the constructor. unbind
 * clears every reference, and a second call throws.
 */
package com.fenrotra.bear.page.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and uses that null to reject a second call.
     */
    private LoginActivity target;

    /**
     * These views are held only so unbind can remove their listeners; each is assigned once in the
     * constructor.
     */
    private View view2131230861;
    private View view2131230855;
    private View view2131230856;
    private View view2131230866;
    private View view2131230860;
    private View view2131230862;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.username = Utils.findRequiredViewAsType(source, R.id.activity_login_username, "field 'username'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.activity_login_password, "field 'password'", EditText.class);
        target.passwordSwitch = Utils.findRequiredViewAsType(source, R.id.activity_login_password_switch, "field 'passwordSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_login_register, "method 'register'");
        view2131230861 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // register once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_find_password_back, "method 'passwordFindBack'");
        view2131230855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.passwordFindBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_login, "method 'login'");
        view2131230856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_wx_login, "method 'wxLogin'");
        view2131230866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wxLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_qq_login, "method 'qqLogin'");
        view2131230860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qqLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_sina_login, "method 'sinaLogin'");
        view2131230862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sinaLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of reaching views already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's view fields drops its references to the view tree.
        target.username = null;
        target.password = null;
        target.passwordSwitch = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the activity.
        view2131230861.setOnClickListener(null);
        view2131230861 = null;
        view2131230855.setOnClickListener(null);
        view2131230855 = null;
        view2131230856.setOnClickListener(null);
        view2131230856 = null;
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131230860.setOnClickListener(null);
        view2131230860 = null;
        view2131230862.setOnClickListener(null);
        view2131230862 = null;
    }
}
