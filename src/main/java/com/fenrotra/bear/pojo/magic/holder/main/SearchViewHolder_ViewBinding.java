/*
 * Resolves SearchViewHolder's city label and search TextViews from the inflated source view into
 * the holder's fields, and unbind clears them.
 */
package com.fenrotra.bear.pojo.magic.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class SearchViewHolder_ViewBinding implements Unbinder {
  private SearchViewHolder target;

  @UiThread
  public SearchViewHolder_ViewBinding(SearchViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if either id is missing or is not a TextView.
    target.cityName = Utils.findRequiredViewAsType(source, R.id.item_search_view_city_name, "field 'cityName'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.item_search_view_search, "field 'search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewHolder target = this.target;
    // A second unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityName = null;
    target.search = null;
  }
}
