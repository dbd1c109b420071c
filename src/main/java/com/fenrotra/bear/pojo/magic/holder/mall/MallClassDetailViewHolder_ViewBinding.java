/*
 * Looks up the four views of a MallClassDetailViewHolder row by id when constructed and stores
 * them in the holder's fields. Each lookup also checks the view's type. unbind clears all four
 * fields and drops the target, so the holder no longer references the row's views.
 */
package com.fenrotra.bear.pojo.magic.holder.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class MallClassDetailViewHolder_ViewBinding implements Unbinder {
  private MallClassDetailViewHolder target;

  @UiThread
  public MallClassDetailViewHolder_ViewBinding(MallClassDetailViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SimpleDraweeView; the quoted field name
    // appears in the error.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_mall_class_detail_img, "field 'img'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_mall_class_detail_view_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_mall_class_detail_view_desc, "field 'tvDesc'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.item_mall_class_detail_view_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallClassDetailViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field leaves the holder with no references to the row's views after unbind.
    target.img = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvDiscount = null;
  }
}
