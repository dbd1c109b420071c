/*
 * Binds the ten view fields of ProductViewAppraiseDetailViewHolder to the matching ids in its row
 * layout, and clears them again in unbind. No click listeners are set, so unbind only nulls the
 * fields and the stored target.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class ProductViewAppraiseDetailViewHolder_ViewBinding implements Unbinder {
  private ProductViewAppraiseDetailViewHolder target;

  @UiThread
  public ProductViewAppraiseDetailViewHolder_ViewBinding(
      ProductViewAppraiseDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a typed field whose view has the wrong class,
    // throws during construction and leaves the later fields unset.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_product_appraise_detail_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_product_appraise_detail_username, "field 'username'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_product_appraise_detail_date, "field 'date'", TextView.class);
    // appraiseView, appraiseAllContent and appraiseImageView are looked up as plain View, so a
    // view of any type with those ids is accepted.
    target.appraiseView = Utils.findRequiredView(source, R.id.item_product_appraise_detail_appraise_view, "field 'appraiseView'");
    target.appraiseContent = Utils.findRequiredViewAsType(source, R.id.item_product_appraise_detail_appraise_content, "field 'appraiseContent'", TextView.class);
    target.appraiseAllContent = Utils.findRequiredView(source, R.id.item_product_appraise_detail_appraise_all_content, "field 'appraiseAllContent'");
    target.appraiseImageView = Utils.findRequiredView(source, R.id.item_product_appraise_detail_appraise_image_view, "field 'appraiseImageView'");
    // The image slots must be SimpleDraweeView because the holder calls setImageURI on them and
    // loads pictures into them through FrescoUtils.
    target.appraiseImage1 = Utils.findRequiredViewAsType(source, R.id.item_product_appraise_detail_appraise_image1, "field 'appraiseImage1'", SimpleDraweeView.class);
    target.appraiseImage2 = Utils.findRequiredViewAsType(source, R.id.item_product_appraise_detail_appraise_image2, "field 'appraiseImage2'", SimpleDraweeView.class);
    target.appraiseImage3 = Utils.findRequiredViewAsType(source, R.id.item_product_appraise_detail_appraise_image3, "field 'appraiseImage3'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductViewAppraiseDetailViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer holds references to the row's views after
    // unbind.
    target.avatar = null;
    target.username = null;
    target.date = null;
    target.appraiseView = null;
    target.appraiseContent = null;
    target.appraiseAllContent = null;
    target.appraiseImageView = null;
    target.appraiseImage1 = null;
    target.appraiseImage2 = null;
    target.appraiseImage3 = null;
  }
}
