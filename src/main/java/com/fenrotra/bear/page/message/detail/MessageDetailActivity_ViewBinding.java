/*
 * Binds MessageDetailActivity's title, date and content text views from a view tree and sets them
 * back to null in unbind. By default the tree is the window's decor view. Each lookup requires a
 * TextView with that id, so a layout missing any of the three ids fails when the binding is
 * constructed.
 */
package com.fenrotra.bear.page.message.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_message_detail_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.activity_message_detail_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_message_detail_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
