/*
 * Connects CommentActivity's recycler view, submit view and comment() click handler to views found
 * under a given root, by default the window's decor view. Both lookups are required, so a missing
 * or wrongly typed view throws while binding. The submit click calls comment() through a
 * debouncing listener, which drops rapid repeat clicks. unbind() clears the activity's fields and
 * the listener, and throws if it is called a second time.
 */
package com.fenrotra.bear.page.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View btnSubmitView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_comment_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_comment_submit_view, "field 'btnSubmit' and method 'comment'");
    target.btnSubmit = Utils.castView(view, R.id.activity_comment_submit_view, "field 'btnSubmit'", RelativeLayout.class);
    // Kept so that unbind can remove the listener after the target's field has been cleared.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
