/*
 * Attaches a debounced click listener on the comment button that calls
 * AdCommentTitleViewHolder.comment, and detaches it on unbind. The button view is kept so unbind
 * can detach its listener.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AdCommentTitleViewHolder_ViewBinding implements Unbinder {
  private AdCommentTitleViewHolder target;

  private View commentView;

  @UiThread
  public AdCommentTitleViewHolder_ViewBinding(final AdCommentTitleViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_ad_comment_title_view_comment, "method 'comment'");
    commentView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder reference doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    commentView.setOnClickListener(null);
    commentView = null;
  }
}
