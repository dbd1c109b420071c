/*
 * Connects CouponActivity's view fields and its withdraw click handler to views in the activity's
 * layout, and undoes all of it in unbind. The one-argument constructor searches the whole window,
 * and unbind may run only once.
 */
package com.fenrotra.bear.page.ad.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view7f080031;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // The decor view is the root of the window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another class, and names the field in
    // the message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.activity_ad_center_indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_ad_center_view_pager, "field 'viewPager'", ViewPager.class);
    target.tvCostCoupon = Utils.findRequiredViewAsType(source, R.id.activity_ad_center_cost_coupon, "field 'tvCostCoupon'", TextView.class);
    target.tvShareCoupon = Utils.findRequiredViewAsType(source, R.id.activity_ad_center_share_coupon, "field 'tvShareCoupon'", TextView.class);
    target.tvAdCoupon = Utils.findRequiredViewAsType(source, R.id.activity_ad_center_advert_coupon, "field 'tvAdCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_ad_center_withdraw, "method 'withdraw'");
    // The withdraw view is kept so that unbind can remove the listener set on it.
    view7f080031 = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap calls withdraw once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Clearing target first makes a second call fail with this exception instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.tvCostCoupon = null;
    target.tvShareCoupon = null;
    target.tvAdCoupon = null;

    view7f080031.setOnClickListener(null);
    view7f080031 = null;
  }
}
