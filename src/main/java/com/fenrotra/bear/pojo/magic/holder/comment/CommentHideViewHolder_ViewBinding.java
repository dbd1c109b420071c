/*
 * Finds the hide switch by id and type in the row's root view for CommentHideViewHolder, and nulls
 * it on unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class CommentHideViewHolder_ViewBinding implements Unbinder {
  private CommentHideViewHolder target;

  @UiThread
  public CommentHideViewHolder_ViewBinding(CommentHideViewHolder target, View source) {
    this.target = target;

    target.hideSwitch = Utils.findRequiredViewAsType(source, R.id.item_comment_hide_view_switch, "field 'hideSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentHideViewHolder target = this.target;
    // Unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hideSwitch = null;
  }
}
