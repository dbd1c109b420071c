/*
 * Wires an AdDetailBasicViewHolder to its layout by looking up each of its eleven view fields by
 * id and storing them in the holder. unbind clears those fields again. No click handlers are
 * installed here, because the holder sets its own button listener in bindData.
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

public class AdDetailBasicViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private AdDetailBasicViewHolder target;

  @UiThread
  public AdDetailBasicViewHolder_ViewBinding(AdDetailBasicViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // the wrong class, so the layout must contain all eleven ids.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_tag, "field 'tvTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_context, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_date, "field 'tvDate'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_username, "field 'username'", TextView.class);
    target.tvGetRedPacket = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_button, "field 'tvGetRedPacket'", TextView.class);
    target.tvReadSum = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_read_sum, "field 'tvReadSum'", TextView.class);
    target.tvCollectionSum = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_collection_sum, "field 'tvCollectionSum'", TextView.class);
    target.tvSurplusSum = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_surplus_sum, "field 'tvSurplusSum'", TextView.class);
    target.tvPriceSum = Utils.findRequiredViewAsType(source, R.id.item_ad_detail_basic_view_price_sum, "field 'tvPriceSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDetailBasicViewHolder target = this.target;
    // Only one unbind is allowed per binding instance; a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the view tree, even though the holder
    // object itself may stay alive.
    target.avatar = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvContent = null;
    target.tvDate = null;
    target.username = null;
    target.tvGetRedPacket = null;
    target.tvReadSum = null;
    target.tvCollectionSum = null;
    target.tvSurplusSum = null;
    target.tvPriceSum = null;
  }
}
