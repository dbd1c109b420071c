/*
 * Fills AdClassActivity's viewPager and indicator from a view tree and nulls them again on unbind;
 * titleBarManager is not touched here.
 */
package com.fenrotra.bear.page.ad.adclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AdClassActivity_ViewBinding implements Unbinder {
  private AdClassActivity target;

  @UiThread
  public AdClassActivity_ViewBinding(AdClassActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdClassActivity_ViewBinding(AdClassActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong class makes this throw instead of leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_ad_class_view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.activity_ad_class_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdClassActivity target = this.target;
    // Clearing target first makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
