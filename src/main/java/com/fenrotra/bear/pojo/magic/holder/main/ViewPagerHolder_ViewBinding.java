/*
 * Fills ViewPagerHolder's pager and indicator fields from the row view when constructed, and
 * unbind nulls them again. The target is held only until the first unbind; a second unbind throws.
 */
package com.fenrotra.bear.pojo.magic.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerHolder_ViewBinding implements Unbinder {
  private ViewPagerHolder target;

  @UiThread
  public ViewPagerHolder_ViewBinding(ViewPagerHolder target, View source) {
    this.target = target;

    // Fails when the id is absent from the view or has another type, using the quoted field name
    // in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.item_view_pager_viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.item_view_pager_viewpager_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerHolder target = this.target;
    // Nulling target right after this check makes any repeated unbind reach the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
