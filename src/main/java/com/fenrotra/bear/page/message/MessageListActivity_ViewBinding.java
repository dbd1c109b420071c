/*
 * Binds MessageListActivity's recycler view from a view tree and clears it again in unbind. The
 * one-argument constructor uses the activity's window decor view as that tree.
 */
package com.fenrotra.bear.page.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    // The lookup fails at construction if the id is absent or the view is not a MagicRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_message_list_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
