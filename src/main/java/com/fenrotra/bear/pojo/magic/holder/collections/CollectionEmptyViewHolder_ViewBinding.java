/*
 * Looks up the holder's one view by its id in the item's root view and clears it again on unbind,
 * following ButterKnife's Unbinder contract. It is built on the UI thread, and unbind works only
 * once.
 */
package com.fenrotra.bear.pojo.magic.holder.collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class CollectionEmptyViewHolder_ViewBinding implements Unbinder {
  private CollectionEmptyViewHolder target;

  @UiThread
  public CollectionEmptyViewHolder_ViewBinding(CollectionEmptyViewHolder target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.item_collection_empty_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionEmptyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
