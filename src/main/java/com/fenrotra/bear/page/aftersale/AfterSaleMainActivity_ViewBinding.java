/*
 * Finds the activity's pager and indicator views by id, assigns them to its fields, and clears
 * them again on unbind; the title bar field is not set here.
 */
package com.fenrotra.bear.page.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AfterSaleMainActivity_ViewBinding implements Unbinder {
  private AfterSaleMainActivity target;

  @UiThread
  public AfterSaleMainActivity_ViewBinding(AfterSaleMainActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleMainActivity_ViewBinding(AfterSaleMainActivity target, View source) {
    this.target = target;

    // Throws if either id is absent or the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_after_sale_view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.activity_after_sale_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleMainActivity target = this.target;
    // A second unbind throws, because the first drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
