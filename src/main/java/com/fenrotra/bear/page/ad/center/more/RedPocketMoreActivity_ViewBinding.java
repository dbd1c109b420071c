/*
 * Binds RedPocketMoreActivity's one recycler view field by id from a source view, or from the
 * window's decor view when no source is given. unbind clears that field and the stored target, and
 * it throws IllegalStateException if called again.
 */
package com.fenrotra.bear.page.ad.center.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class RedPocketMoreActivity_ViewBinding implements Unbinder {
  private RedPocketMoreActivity target;

  @UiThread
  public RedPocketMoreActivity_ViewBinding(RedPocketMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPocketMoreActivity_ViewBinding(RedPocketMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // MagicRecyclerView, so a mismatched layout fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_red_pocket_more_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPocketMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
