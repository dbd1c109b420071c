/*
 * Looks up the single tag text view of an AdTagViewHolder by id and clears it again in unbind.
 * Calling unbind a second time throws.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AdTagViewHolder_ViewBinding implements Unbinder {
  private AdTagViewHolder target;

  @UiThread
  public AdTagViewHolder_ViewBinding(AdTagViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name when the layout lacks this id or the view is not a
    // TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_ad_tag_view_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
