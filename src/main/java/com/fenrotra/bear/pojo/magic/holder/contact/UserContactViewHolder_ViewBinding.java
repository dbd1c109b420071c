/*
 * Wires UserContactViewHolder's views: the constructor looks up each id in the inflated source
 * view and assigns the holder's package-visible fields, and unbind nulls them again. Lookups are
 * required, so a layout lacking any id fails at construction rather than later in bindData.
 */
package com.fenrotra.bear.pojo.magic.holder.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class UserContactViewHolder_ViewBinding implements Unbinder {
  private UserContactViewHolder target;

  @UiThread
  public UserContactViewHolder_ViewBinding(UserContactViewHolder target, View source) {
    this.target = target;

    target.ip = Utils.findRequiredViewAsType(source, R.id.item_user_contact_view_ip, "field 'ip'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_user_contact_view_date, "field 'date'", TextView.class);
    // cutLine is a plain View, so no type check is done on it.
    target.cutLine = Utils.findRequiredView(source, R.id.item_user_contact_view_cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserContactViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ip = null;
    target.date = null;
    target.cutLine = null;
  }
}
