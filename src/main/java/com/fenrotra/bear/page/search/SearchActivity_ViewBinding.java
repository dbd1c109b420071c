/*
 * Binds SearchActivity's views: the constructor finds the search field and the two recycler views
 * by id and stores them in the activity's fields. It then wires the cancel and clear-history
 * buttons to clickCancel and clearSearchList. unbind reverses this, nulling the fields and
 * removing both listeners.
 */
package com.fenrotra.bear.page.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the cancel button's listener.
   */
  private View view2131231022;

  /**
   * Kept so unbind can remove the clear-history button's listener.
   */
  private View view2131231029;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or not of the given type; the quoted text names
    // the field in that error.
    target.search = Utils.findRequiredViewAsType(source, R.id.activity_search_search, "field 'search'", EditText.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_history_recycler_view, "field 'historyRecyclerView'", MagicRecyclerView.class);
    target.hotWordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_hot_words_recycler_view, "field 'hotWordsRecyclerView'", MagicRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_search_cancel, "method 'clickCancel'");
    view2131231022 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call clickCancel
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_history_clear, "method 'clearSearchList'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.historyRecyclerView = null;
    target.hotWordsRecyclerView = null;

    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
  }
}
