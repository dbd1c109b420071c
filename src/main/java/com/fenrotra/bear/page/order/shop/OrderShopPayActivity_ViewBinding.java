/*
 * Connects OrderShopPayActivity's price, discount, red packet and points fields and its four click
 * handlers to views in its layout, and undoes that on unbind. Every lookup is required, so a
 * missing id throws while binding. The two payment options, the confirm button and the rules link
 * each get a debouncing click listener, which drops rapid repeat clicks. The views carrying
 * listeners are kept in private fields so that unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.fenrotra.bear.page.order.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

/**
 * References to the four clickable views, kept only so unbind can clear their listeners.
 */
public class OrderShopPayActivity_ViewBinding implements Unbinder {
  private OrderShopPayActivity target;

  private View viewWxPay;

  private View viewAliPay;

  private View viewPaySure;

  private View viewRegulation;

  @UiThread
  public OrderShopPayActivity_ViewBinding(OrderShopPayActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShopPayActivity_ViewBinding(final OrderShopPayActivity target, View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.activity_order_shop_pay_price, "field 'etPrice'", EditText.class);
    target.rlFavourable = Utils.findRequiredViewAsType(source, R.id.rl_activity_order_shop_pay_favourable, "field 'rlFavourable'", RelativeLayout.class);
    target.etFavourable = Utils.findRequiredViewAsType(source, R.id.activity_order_shop_pay_favourable, "field 'etFavourable'", EditText.class);
    target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.activity_order_shop_pay_red_packet, "field 'tvRedPacket'", EditText.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.activity_order_shop_pay_integral, "field 'tvIntegral'", TextView.class);
    target.tvPriceSum = Utils.findRequiredViewAsType(source, R.id.activity_order_shop_pay_price_sum, "field 'tvPriceSum'", TextView.class);
    // One lookup feeds both the field and the click handler, and the error text names both in case
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.activity_order_shop_pay_type_wx_checkbox, "field 'ivWxPay' and method 'clickWxPay'");
    target.ivWxPay = Utils.castView(view, R.id.activity_order_shop_pay_type_wx_checkbox, "field 'ivWxPay'", ImageView.class);
    viewWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWxPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_shop_pay_type_alipay_checkbox, "field 'ivAliPay' and method 'clickAliPay'");
    target.ivAliPay = Utils.castView(view, R.id.activity_order_shop_pay_type_alipay_checkbox, "field 'ivAliPay'", ImageView.class);
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAliPay();
      }
    });
    // Tapping the confirm view calls createOrder on the activity.
    view = Utils.findRequiredView(source, R.id.activity_order_shop_pay_sure, "field 'tvPaySure' and method 'createOrder'");
    target.tvPaySure = Utils.castView(view, R.id.activity_order_shop_pay_sure, "field 'tvPaySure'", TextView.class);
    viewPaySure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createOrder();
      }
    });
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.activity_order_shop_pay_integral_total, "field 'tvTotalIntegral'", TextView.class);
    target.tvTotalRedPacket = Utils.findRequiredViewAsType(source, R.id.activity_order_shop_pay_red_packet_total, "field 'tvTotalRedPacket'", TextView.class);
    target.cbQuick = Utils.findRequiredViewAsType(source, R.id.activity_order_shop_pay_red_packet_quick, "field 'cbQuick'", CheckBox.class);
    // This view is bound only for its click and sets no field on the activity.
    view = Utils.findRequiredView(source, R.id.activity_order_shop_title_bar_regulation, "method 'regulation'");
    viewRegulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regulation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShopPayActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.rlFavourable = null;
    target.etFavourable = null;
    target.tvRedPacket = null;
    target.tvIntegral = null;
    target.tvPriceSum = null;
    target.ivWxPay = null;
    target.ivAliPay = null;
    target.tvPaySure = null;
    target.tvTotalIntegral = null;
    target.tvTotalRedPacket = null;
    target.cbQuick = null;

    // Listeners are detached so the views no longer hold a reference back to the activity through
    // the click handlers.
    viewWxPay.setOnClickListener(null);
    viewWxPay = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewPaySure.setOnClickListener(null);
    viewPaySure = null;
    viewRegulation.setOnClickListener(null);
    viewRegulation = null;
  }
}
