/*
 * Fills AccountViewHolder's four annotated view fields from the row's view tree and clears them
 * again on unbind. The constructor must run on the UI thread with a source view that holds every
 * listed id, and unbind may run only once per instance.
 */
package com.fenrotra.bear.pojo.magic.holder.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class AccountViewHolder_ViewBinding implements Unbinder {
  private AccountViewHolder target;

  @UiThread
  public AccountViewHolder_ViewBinding(AccountViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Utils throw, and the
    // quoted field name goes into the message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_account_view_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_account_view_name, "field 'name'", TextView.class);
    target.sign = Utils.findRequiredView(source, R.id.item_account_view_login_sign, "field 'sign'");
    target.cutLine = Utils.findRequiredView(source, R.id.item_account_view_cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.sign = null;
    target.cutLine = null;
  }
}
