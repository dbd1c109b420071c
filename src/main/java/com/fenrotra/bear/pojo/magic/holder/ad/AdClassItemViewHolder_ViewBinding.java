/*
 * Wires AdClassItemViewHolder's eight view fields to the views with matching ids in the row
 * layout, and clears them again on unbind. Construction has to happen before the holder's bindData
 * touches any field, and unbind may run only once per instance.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class AdClassItemViewHolder_ViewBinding implements Unbinder {
  private AdClassItemViewHolder target;

  @UiThread
  public AdClassItemViewHolder_ViewBinding(AdClassItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type; the quoted
    // field name appears in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_ad_class_item_view_date, "field 'tvDate'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.item_ad_class_item_view_collection, "field 'tvCollection'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.item_ad_class_item_view_preview, "field 'tvPreview'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.item_ad_class_item_view_share, "field 'tvShare'", TextView.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.item_ad_tag_view_class_name, "field 'tvTagName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_ad_tag_view_ad_img, "field 'img'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_ad_class_item_view_content, "field 'tvContent'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.item_ad_tag_view_class_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdClassItemViewHolder target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvCollection = null;
    target.tvPreview = null;
    target.tvShare = null;
    target.tvTagName = null;
    target.img = null;
    target.tvContent = null;
    target.tvTag = null;
  }
}
