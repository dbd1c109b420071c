/*
 * Looks up the keyword text view of SearchHistoryViewHolder and routes clicks on its delete view
 * to the holder's delete method. unbind nulls the field and removes that click listener.
 */
package com.fenrotra.bear.pojo.magic.holder.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class SearchHistoryViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryViewHolder target;

  /**
   * The delete view is kept here so that unbind can detach the listener from the same view it was
   * set on.
   */
  private View view2131231574;

  @UiThread
  public SearchHistoryViewHolder_ViewBinding(final SearchHistoryViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_search_history_view_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_search_history_view_delete, "method 'delete'");
    view2131231574 = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
    // previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    // Detaching the listener stops a later tap from calling delete on a released holder.
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
  }
}
