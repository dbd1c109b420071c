/*
 * Looks up the three tappable areas of MainIndexViewHolder in the inflated source view and stores
 * them in the holder, and unbind clears them once.
 */
package com.fenrotra.bear.pojo.magic.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class MainIndexViewHolder_ViewBinding implements Unbinder {
  private MainIndexViewHolder target;

  @UiThread
  public MainIndexViewHolder_ViewBinding(MainIndexViewHolder target, View source) {
    this.target = target;

    // Plain View lookups: any view type is accepted, but a missing id throws at construction.
    target.mall = Utils.findRequiredView(source, R.id.item_main_index_mall, "field 'mall'");
    target.tradingArea = Utils.findRequiredView(source, R.id.item_main_index_trading_area, "field 'tradingArea'");
    target.cityWide = Utils.findRequiredView(source, R.id.item_main_index_city_wide, "field 'cityWide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainIndexViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall = null;
    target.tradingArea = null;
    target.cityWide = null;
  }
}
