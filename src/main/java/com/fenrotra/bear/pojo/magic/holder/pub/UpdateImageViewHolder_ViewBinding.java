/*
 * Assigns the MagicRecyclerView of the image update row to UpdateImageViewHolder's recyclerView
 * field, once, when the binding is built. unbind nulls that field and drops the holder.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class UpdateImageViewHolder_ViewBinding implements Unbinder {
  private UpdateImageViewHolder target;

  @UiThread
  public UpdateImageViewHolder_ViewBinding(UpdateImageViewHolder target, View source) {
    this.target = target;

    // Throws when source has no view with this id or the view is not a MagicRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_update_image_view_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateImageViewHolder target = this.target;
    // A second unbind throws here because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
