/*
 * Wires an AdCommentViewHolder to its item layout. The constructor looks up each view by id in the
 * source view and stores it in the holder's fields, then sends clicks on the delete view to the
 * holder's deleteComment method. unbind reverses this by nulling the holder's fields and detaching
 * that click listener, and it may run only once per binding instance.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class AdCommentViewHolder_ViewBinding implements Unbinder {
  private AdCommentViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener installed on the delete view.
   */
  private View deleteView;

  @UiThread
  public AdCommentViewHolder_ViewBinding(final AdCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source. The
    // typed variant also throws when the view has another class, so a layout mismatch shows up
    // here rather than at bind time.
    target.commentImgView = Utils.findRequiredView(source, R.id.item_ad_comment_view_comment_img_view, "field 'commentImgView'");
    target.img1 = Utils.findRequiredViewAsType(source, R.id.item_ad_comment_view_comment_img1, "field 'img1'", SimpleDraweeView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.item_ad_comment_view_comment_img2, "field 'img2'", SimpleDraweeView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.item_ad_comment_view_comment_img3, "field 'img3'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_ad_comment_view_content, "field 'tvContent'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_ad_comment_view_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.item_ad_comment_view_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_ad_comment_view_date, "field 'tvDate'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.item_ad_comment_view_delete, "field 'ivDelete' and method 'deleteComment'");
    target.ivDelete = view;
    deleteView = view;
    // The debouncing listener drops repeated taps that arrive before the first one is handled, so
    // a double tap calls deleteComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdCommentViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentImgView = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.tvContent = null;
    target.avatar = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.ivDelete = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
