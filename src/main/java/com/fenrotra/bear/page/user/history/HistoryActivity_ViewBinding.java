/*
 * Binds HistoryActivity's recycler view and swipe refresh layout to views found under a source
 * view, with no click handling. unbind() nulls both fields and throws if the bindings were already
 * cleared.
 */
package com.fenrotra.bear.page.user.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class HistoryActivity_ViewBinding implements Unbinder {

  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // The default search root is the window's decor view, which requires the layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_history_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_history_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
