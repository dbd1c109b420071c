/*
 * Looks up the eight views of BrandTitleViewHolder's header layout and assigns them to its fields,
 * then nulls all eight on unbind. The lookups run once, in the constructor, so bindData can use
 * the fields directly on each bind. After unbind those fields are null, and bindData must not run
 * again on that holder.
 */
package com.fenrotra.bear.pojo.magic.holder.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class BrandTitleViewHolder_ViewBinding implements Unbinder {
  private BrandTitleViewHolder target;

  @UiThread
  public BrandTitleViewHolder_ViewBinding(BrandTitleViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is missing from source or its view has another type.
    // The message names the field given here.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_brand_title_view_img, "field 'img'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_brand_title_view_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_brand_title_view_desc, "field 'tvDesc'", TextView.class);
    // viewStar uses the untyped lookup, which accepts any View type in the layout and checks only
    // that the view is present.
    target.viewStar = Utils.findRequiredView(source, R.id.item_brand_title_view_star, "field 'viewStar'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_brand_title_view_price, "field 'tvPrice'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.item_brand_title_view_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.item_brand_title_view_distance, "field 'tvDistance'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_brand_title_view_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandTitleViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to the header's views.
    target.img = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.viewStar = null;
    target.tvPrice = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.tvPhone = null;
  }
}
