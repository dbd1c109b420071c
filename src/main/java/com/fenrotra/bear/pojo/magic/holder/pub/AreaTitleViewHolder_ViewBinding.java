/*
 * Looks up the single title view of AreaTitleViewHolder by id when constructed, and sets it back
 * to null on unbind. Unbinding twice throws IllegalStateException.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AreaTitleViewHolder_ViewBinding implements Unbinder {
  private AreaTitleViewHolder target;

  @UiThread
  public AreaTitleViewHolder_ViewBinding(AreaTitleViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_area_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
