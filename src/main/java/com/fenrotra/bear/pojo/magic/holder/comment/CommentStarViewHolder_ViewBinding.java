/*
 * Looks up the five star image views by id and type for CommentStarViewHolder and nulls them all
 * on unbind. Each lookup carries a field description that ButterKnife uses in its error if the
 * view is missing. The binder holds the target only until unbind, which may be called once.
 */
package com.fenrotra.bear.pojo.magic.holder.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class CommentStarViewHolder_ViewBinding implements Unbinder {
  private CommentStarViewHolder target;

  @UiThread
  public CommentStarViewHolder_ViewBinding(CommentStarViewHolder target, View source) {
    this.target = target;

    target.star1 = Utils.findRequiredViewAsType(source, R.id.item_comment_star_view_star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.item_comment_star_view_star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.item_comment_star_view_star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.item_comment_star_view_star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.item_comment_star_view_star5, "field 'star5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentStarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the guard above.
    this.target = null;

    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
  }
}
