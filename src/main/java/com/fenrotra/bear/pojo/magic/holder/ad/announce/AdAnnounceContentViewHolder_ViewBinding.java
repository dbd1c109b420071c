/*
 * Wires AdAnnounceContentViewHolder's views: the constructor looks up both required views by id in
 * source, assigns them to the holder's fields, and routes the tag view's clicks to showTagSelector
 * through a debouncing listener. unbind clears those fields and the listener, and works once; a
 * second call throws IllegalStateException.
 */
package com.fenrotra.bear.pojo.magic.holder.ad.announce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AdAnnounceContentViewHolder_ViewBinding implements Unbinder {
  private AdAnnounceContentViewHolder target;

  private View tagView;

  @UiThread
  public AdAnnounceContentViewHolder_ViewBinding(final AdAnnounceContentViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_ad_announce_content_view_tag, "field 'tag' and method 'showTagSelector'");
    target.tag = Utils.castView(view, R.id.item_ad_announce_content_view_tag, "field 'tag'", TextView.class);
    // Kept so unbind can remove the click listener without looking the view up again.
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTagSelector();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.item_ad_announce_content_view_content, "field 'content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdAnnounceContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.content = null;

    tagView.setOnClickListener(null);
    tagView = null;
  }
}
