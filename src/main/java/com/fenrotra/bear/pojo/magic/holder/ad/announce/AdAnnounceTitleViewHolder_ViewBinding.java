/*
 * Looks up the title EditText in the row's view and assigns it to AdAnnounceTitleViewHolder's
 * content field. unbind nulls that field and lets go of the holder.
 */
package com.fenrotra.bear.pojo.magic.holder.ad.announce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AdAnnounceTitleViewHolder_ViewBinding implements Unbinder {
  private AdAnnounceTitleViewHolder target;

  @UiThread
  public AdAnnounceTitleViewHolder_ViewBinding(AdAnnounceTitleViewHolder target, View source) {
    this.target = target;

    // Throws when the layout lacks this id or its view is not an EditText, so the field is never
    // null after construction.
    target.content = Utils.findRequiredViewAsType(source, R.id.item_ad_announce_title_view_content, "field 'content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdAnnounceTitleViewHolder target = this.target;
    // Unbind can run only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
