/*
 * Wires the six widgets of the collections row by looking up each id in the row's root view and
 * checking its type, and releases them on unbind. Each lookup goes through ButterKnife's
 * required-view helper. Its description string names the field in the error raised when the id is
 * missing or the view has another type.
 */
package com.fenrotra.bear.pojo.magic.holder.collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class CollectionsItemViewHolder_ViewBinding implements Unbinder {
  private CollectionsItemViewHolder target;

  @UiThread
  public CollectionsItemViewHolder_ViewBinding(CollectionsItemViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_collections_item_view_img, "field 'img'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_collections_item_view_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.item_collections_item_view_desc, "field 'desc'", TextView.class);
    target.subDesc = Utils.findRequiredViewAsType(source, R.id.item_collections_item_view_sub_desc, "field 'subDesc'", TextView.class);
    target.subDescTail = Utils.findRequiredViewAsType(source, R.id.item_collections_item_view_sub_desc_tail, "field 'subDescTail'", TextView.class);
    target.subDescEnd = Utils.findRequiredViewAsType(source, R.id.item_collections_item_view_sub_desc_end, "field 'subDescEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionsItemViewHolder target = this.target;
    // Guards against a second unbind. The target reference is dropped before its fields are
    // nulled, so the binder no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.desc = null;
    target.subDesc = null;
    target.subDescTail = null;
    target.subDescEnd = null;
  }
}
