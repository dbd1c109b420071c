/*
 * Wires UserEditAvatarViewHolder to its layout. The constructor finds the required avatar view,
 * casts it into the holder's avatar field and sets a debouncing click listener that calls
 * clickAvatar. unbind undoes both steps and may run only once.
 */
package com.fenrotra.bear.pojo.magic.holder.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class UserEditAvatarViewHolder_ViewBinding implements Unbinder {
  private UserEditAvatarViewHolder target;

  /**
   * Keeps the clicked view so unbind can still remove its listener after the holder's field has
   * been cleared.
   */
  private View view2131231646;

  @UiThread
  public UserEditAvatarViewHolder_ViewBinding(final UserEditAvatarViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_user_edit_avatar_view_avatar, "field 'avatar' and method 'clickAvatar'");
    target.avatar = Utils.castView(view, R.id.item_user_edit_avatar_view_avatar, "field 'avatar'", SimpleDraweeView.class);
    view2131231646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditAvatarViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;

    view2131231646.setOnClickListener(null);
    view2131231646 = null;
  }
}
