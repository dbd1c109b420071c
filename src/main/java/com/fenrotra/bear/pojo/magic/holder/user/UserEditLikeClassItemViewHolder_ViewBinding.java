/*
 * Binds the tag holder's single name view from its layout on construction and clears it on unbind.
 * No click binding is made here, so the chip's click listener is the one bindData sets.
 */
package com.fenrotra.bear.pojo.magic.holder.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class UserEditLikeClassItemViewHolder_ViewBinding implements Unbinder {
  private UserEditLikeClassItemViewHolder target;

  @UiThread
  public UserEditLikeClassItemViewHolder_ViewBinding(UserEditLikeClassItemViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_edit_like_class_item_view_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditLikeClassItemViewHolder target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
