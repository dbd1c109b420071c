/*
 * Attaches the icon, title, date and points-count views of a PointsDetailViewHolder by looking up
 * each id in the row view, and detaches them all in unbind.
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

public class PointsDetailViewHolder_ViewBinding implements Unbinder {
  private PointsDetailViewHolder target;

  @UiThread
  public PointsDetailViewHolder_ViewBinding(PointsDetailViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not of the requested class.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_points_detail_view_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_points_detail_view_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_points_detail_view_date, "field 'date'", TextView.class);
    target.integralCount = Utils.findRequiredViewAsType(source, R.id.item_points_detail_view_integral_count, "field 'integralCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target locally and nulling the field first makes a repeated unbind fail with
    // IllegalStateException.
    PointsDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.date = null;
    target.integralCount = null;
  }
}
