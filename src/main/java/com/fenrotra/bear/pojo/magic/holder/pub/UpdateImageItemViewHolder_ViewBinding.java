/*
 * Sets UpdateImageItemViewHolder's img SimpleDraweeView from its row view, and unbind clears it.
 * The binding keeps the holder only until then.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class UpdateImageItemViewHolder_ViewBinding implements Unbinder {
  private UpdateImageItemViewHolder target;

  @UiThread
  public UpdateImageItemViewHolder_ViewBinding(UpdateImageItemViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or its view is not a SimpleDraweeView.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_update_image_item_view_img, "field 'img'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateImageItemViewHolder target = this.target;
    // Unbind is one-shot: a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
