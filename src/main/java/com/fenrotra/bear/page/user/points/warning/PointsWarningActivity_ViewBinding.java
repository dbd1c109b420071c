/*
 * Binds PointsWarningActivity's recycler view from its view tree and clears that field on unbind.
 * The one-argument constructor searches the window's decor view. unbind works only once: target is
 * nulled on the first call, so a second call throws IllegalStateException.
 */
package com.fenrotra.bear.page.user.points.warning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class PointsWarningActivity_ViewBinding implements Unbinder {
  private PointsWarningActivity target;

  @UiThread
  public PointsWarningActivity_ViewBinding(PointsWarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsWarningActivity_ViewBinding(PointsWarningActivity target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a MagicRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_points_warning_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsWarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
