/*
 * Assigns the like-class row's MagicRecyclerView to UserEditLikeClassViewHolder's recyclerView
 * field, once, in the constructor. unbind nulls that field and releases the holder.
 */
package com.fenrotra.bear.pojo.magic.holder.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class UserEditLikeClassViewHolder_ViewBinding implements Unbinder {
  private UserEditLikeClassViewHolder target;

  @UiThread
  public UserEditLikeClassViewHolder_ViewBinding(UserEditLikeClassViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type than MagicRecyclerView, throws here rather than
    // later when the holder uses the list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_edit_like_class_view_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditLikeClassViewHolder target = this.target;
    // Only one unbind is allowed; the first sets target to null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
