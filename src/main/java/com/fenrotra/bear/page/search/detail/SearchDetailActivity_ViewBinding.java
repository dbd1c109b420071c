/*
 * Connects SearchDetailActivity to its layout. The constructor looks up the indicator, the pager
 * and the search box by id, stores them in the activity's fields, and wires the cancel button to
 * the activity's cancel method. unbind reverses this and may be called only once.
 */
package com.fenrotra.bear.page.search.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;
import com.fenrotra.bear.view.NonSwipeableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchDetailActivity_ViewBinding implements Unbinder {
  private SearchDetailActivity target;

  private View view2131231024;

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetailActivity_ViewBinding(final SearchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.activity_search_detail_indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_search_detail_view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.activity_search_detail_search, "field 'etSearch'", EditText.class);
    // The view is kept in a field so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.activity_search_detail_cancel, "method 'cancel'");
    view2131231024 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap
    // calls cancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailActivity target = this.target;
    // A second call finds target already null, because the first call cleared it, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.etSearch = null;

    view2131231024.setOnClickListener(null);
    view2131231024 = null;
  }
}
