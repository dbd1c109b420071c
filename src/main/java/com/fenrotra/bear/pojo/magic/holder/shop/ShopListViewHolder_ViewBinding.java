/*
 * Connects ShopListViewHolder's image, text views and star container to the inflated row, and
 * releases them through ButterKnife's Unbinder. The constructor looks up seven views by id under
 * source; unbind nulls each of them once. starView is not touched here.
 */
package com.fenrotra.bear.pojo.magic.holder.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class ShopListViewHolder_ViewBinding implements Unbinder {
  private ShopListViewHolder target;

  @UiThread
  public ShopListViewHolder_ViewBinding(ShopListViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has the wrong class.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_shop_list_view_img, "field 'img'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_shop_list_view_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_shop_list_view_class, "field 'subTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_shop_list_view_price, "field 'price'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.item_shop_list_view_location, "field 'location'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.item_shop_list_view_distance, "field 'distance'", TextView.class);
    // This uses the untyped findRequiredView because the holder field is a plain View. It still
    // throws if the id is absent.
    target.view = Utils.findRequiredView(source, R.id.item_shop_list_view_star, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListViewHolder target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.subTitle = null;
    target.price = null;
    target.location = null;
    target.distance = null;
    // starView keeps its reference after unbind, since only the fields bound here are cleared.
    target.view = null;
  }
}
