/*
 * Fills MallItemViewHolder's image and name fields by id, checking each view's type, and unbind
 * clears them. Calling unbind twice throws.
 */
package com.fenrotra.bear.pojo.magic.holder.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class MallItemViewHolder_ViewBinding implements Unbinder {
  private MallItemViewHolder target;

  @UiThread
  public MallItemViewHolder_ViewBinding(MallItemViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SimpleDraweeView, naming the field in the
    // message.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_mall_item_image, "field 'image'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_mall_item_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallItemViewHolder target = this.target;
    // target is nulled right after this check, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
  }
}
