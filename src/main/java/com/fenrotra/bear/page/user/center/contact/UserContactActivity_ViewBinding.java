/*
 * Binds the contact screen's recycler view field to the view with its layout id when constructed,
 * and clears the field on unbind. Binding needs the layout to be in place, because a required view
 * that is not found makes the lookup throw.
 */
package com.fenrotra.bear.page.user.center.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class UserContactActivity_ViewBinding implements Unbinder {
  private UserContactActivity target;

  @UiThread
  public UserContactActivity_ViewBinding(UserContactActivity target) {
    // With no source view given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserContactActivity_ViewBinding(UserContactActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_user_contact_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserContactActivity target = this.target;
    // A second unbind throws instead of clearing the binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
