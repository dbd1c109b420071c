/*
 * Binds the activity's recycler view field to the view with its layout id when constructed, and
 * clears the field on unbind. Binding needs the layout to be in place, because a required view
 * that is not found makes the lookup throw.
 */
package com.fenrotra.bear.page.user.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // With no source view given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_edit_user_info_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A second unbind throws instead of clearing the binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
