/*
 * Connects the four view fields of SearchAdViewHolder to views found by id in the row layout, and
 * clears them again on unbind. The constructor must finish before the holder's bindData uses those
 * fields.
 */
package com.fenrotra.bear.pojo.magic.holder.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class SearchAdViewHolder_ViewBinding implements Unbinder {
  private SearchAdViewHolder target;

  @UiThread
  public SearchAdViewHolder_ViewBinding(SearchAdViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing view, or one of another type, raises an error
    // naming the quoted field instead of leaving the field null.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_search_ad_view_img, "field 'img'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_search_ad_view_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_search_ad_view_desc, "field 'tvDesc'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.item_search_ad_view_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdViewHolder target = this.target;
    // target is nulled before the fields are, so a second unbind fails here rather than clearing
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvShopName = null;
  }
}
