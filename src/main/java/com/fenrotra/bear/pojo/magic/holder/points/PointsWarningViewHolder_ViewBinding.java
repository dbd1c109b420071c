/*
 * Wires five views of a PointsWarningViewHolder (icon, title, description, date and id text) from
 * the row view in the constructor, and nulls each of them in unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.points;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class PointsWarningViewHolder_ViewBinding implements Unbinder {
  private PointsWarningViewHolder target;

  @UiThread
  public PointsWarningViewHolder_ViewBinding(PointsWarningViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is not found in source or the view has an unexpected class, so
    // the layout must contain all five ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_points_warning_view_img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_points_warning_view_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_points_warning_view_desc, "field 'tvDesc'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_points_warning_view_date, "field 'tvDate'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.item_points_warning_view_id, "field 'tvId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsWarningViewHolder target = this.target;
    // Unbinding twice throws, because the target reference is cleared before the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvDate = null;
    target.tvId = null;
  }
}
