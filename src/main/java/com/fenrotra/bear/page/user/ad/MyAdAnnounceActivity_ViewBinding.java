/*
 * Connects MyAdAnnounceActivity's recyclerView field to its layout view and clears it again on
 * unbind. The one-argument constructor searches the activity's decor view and the two-argument one
 * searches the given root. Lookup throws if the id is missing or the view has another type.
 */
package com.fenrotra.bear.page.user.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class MyAdAnnounceActivity_ViewBinding implements Unbinder {
  private MyAdAnnounceActivity target;

  @UiThread
  public MyAdAnnounceActivity_ViewBinding(MyAdAnnounceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdAnnounceActivity_ViewBinding(MyAdAnnounceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_my_ad_announce_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdAnnounceActivity target = this.target;
    // Clearing target below makes a second unbind call throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
