/*
 * Connects the avatar, name and date fields of ShareUserNormalViewHolder to the views of an
 * inflated row, and clears them again through ButterKnife's Unbinder. The constructor looks each
 * view up by id under source.
 */
package com.fenrotra.bear.pojo.magic.holder.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class ShareUserNormalViewHolder_ViewBinding implements Unbinder {
  private ShareUserNormalViewHolder target;

  @UiThread
  public ShareUserNormalViewHolder_ViewBinding(ShareUserNormalViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is absent or the view is not a
    // SimpleDraweeView. This surfaces a layout mismatch as soon as the row is bound.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_share_user_normal_view_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_share_user_normal_view_name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_share_user_normal_view_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUserNormalViewHolder target = this.target;
    // unbind works once per binding; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are nulled; the holder's data field is left as is.
    target.avatar = null;
    target.name = null;
    target.date = null;
  }
}
