/*
 * Binds PointsDetailActivity's recycler view from its view tree and clears that field on unbind.
 * The one-argument constructor searches the activity window's decor view. unbind works only once:
 * target is nulled on the first call, so a second call throws IllegalStateException.
 */
package com.fenrotra.bear.page.user.points.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class PointsDetailActivity_ViewBinding implements Unbinder {
  private PointsDetailActivity target;

  @UiThread
  public PointsDetailActivity_ViewBinding(PointsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsDetailActivity_ViewBinding(PointsDetailActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a MagicRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_points_detail_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
