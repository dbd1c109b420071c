/*
 * Binds AdDetailActivity's recyclerView field to the MagicRecyclerView with that layout id and
 * clears the field again on unbind. The one-argument constructor searches the activity's whole
 * window, so it should run only after the content view is set. The lookup is required, and a
 * missing or mistyped view throws.
 */
package com.fenrotra.bear.page.ad.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class AdDetailActivity_ViewBinding implements Unbinder {
  private AdDetailActivity target;

  @UiThread
  public AdDetailActivity_ViewBinding(AdDetailActivity target) {
    // The decor view is the root of the window, so the lookup covers the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdDetailActivity_ViewBinding(AdDetailActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is absent or
    // not a MagicRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_ad_detail_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDetailActivity target = this.target;
    // After the first unbind the target is null, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
