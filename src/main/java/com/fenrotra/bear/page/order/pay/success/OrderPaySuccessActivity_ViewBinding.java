/*
 * Connects OrderPaySuccessActivity's thirteen view fields to their layout views with ButterKnife
 * and routes clicks on the order and back views to checkOrder and back2Main. A missing or wrongly
 * typed view makes the constructor throw, so the layout must carry every id. unbind runs once: it
 * nulls all thirteen fields and detaches both click listeners, whose views it holds in
 * view7f0800c8 and view7f0800c9 for that purpose.
 */
package com.fenrotra.bear.page.order.pay.success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  private View view7f0800c8;

  private View view7f0800c9;

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    // The activity window's decor view is used as the root, so lookups cover the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_name, "field 'tvUsername'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_phone, "field 'tvPhone'", TextView.class);
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_pay_name, "field 'tvPayName'", TextView.class);
    // These two are bound as plain View because the activity only toggles their visibility.
    target.userInfoView = Utils.findRequiredView(source, R.id.activity_order_pay_success_user_info, "field 'userInfoView'");
    target.shopInfoView = Utils.findRequiredView(source, R.id.activity_order_pay_success_shop_info, "field 'shopInfoView'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_coupon, "field 'tvCoupon'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_integral, "field 'tvIntegral'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_success_pay_price, "field 'tvPayPrice'", TextView.class);
    // These two click views bind no field, so view7f0800c8 and view7f0800c9 are the only handles
    // unbind has for removing their listeners.
    view = Utils.findRequiredView(source, R.id.activity_order_pay_success_order, "method 'checkOrder'");
    view7f0800c8 = view;
    // The debouncing listener drops clicks that arrive before its re-enable task, posted to the
    // main thread, has run, so a fast double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_pay_success_back, "method 'back2Main'");
    view7f0800c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back2Main();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws here rather than
    // touching state that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.ivPayIcon = null;
    target.tvPayName = null;
    target.userInfoView = null;
    target.shopInfoView = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopPhone = null;
    target.tvCoupon = null;
    target.tvIntegral = null;
    target.tvPayPrice = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // detached views can no longer call into it.
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
  }
}
