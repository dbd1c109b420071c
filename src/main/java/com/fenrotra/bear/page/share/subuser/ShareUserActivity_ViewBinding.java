/*
 * Binds ShareUserActivity's recycler view, avatar and total text fields to views found by id, and
 * clears them when unbind is called.
 */
package com.fenrotra.bear.page.share.subuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class ShareUserActivity_ViewBinding implements Unbinder {
  private ShareUserActivity target;

  @UiThread
  public ShareUserActivity_ViewBinding(ShareUserActivity target) {
    // The single-argument form looks up views in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareUserActivity_ViewBinding(ShareUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, naming the field in the error
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_share_user_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.activity_share_user_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.sharedUserSum = Utils.findRequiredViewAsType(source, R.id.activity_share_user_share_sum, "field 'sharedUserSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUserActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity drops its view references after unbind.
    target.recyclerView = null;
    target.avatar = null;
    target.sharedUserSum = null;
  }
}
