/*
 * Binds the single text view of SearchHotWordsViewHolder by id and releases it on unbind. No click
 * wiring is made here, because the holder sets its row listener in bindData.
 */
package com.fenrotra.bear.pojo.magic.holder.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class SearchHotWordsViewHolder_ViewBinding implements Unbinder {
  private SearchHotWordsViewHolder target;

  @UiThread
  public SearchHotWordsViewHolder_ViewBinding(SearchHotWordsViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_hot_words_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotWordsViewHolder target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
