/*
 * Binds the payment screen's views to OrderPayActivity fields with ButterKnife and wires its two
 * payment buttons, through debounced click listeners, to microMsgPay and aliPay. Each lookup
 * requires its view to exist, so the binding must be built after the activity's layout is set.
 * unbind reverses the work once, and target and the two click views are kept only so it can clear
 * them.
 */
package com.fenrotra.bear.page.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.fenrotra.bear.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View view7f0800f6;

  private View view7f0800f9;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // With no explicit root, the window's decor view is searched, so every view in the activity's
    // content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_order_pay_price, "field 'tvPrice'", TextView.class);
    // The same view is stored in btnWechatPay and also kept in view7f0800f6 so that unbind can
    // later detach its listener.
    view = Utils.findRequiredView(source, R.id.activity_order_micro_msg_pay, "field 'btnWechatPay' and method 'microMsgPay'");
    target.btnWechatPay = Utils.castView(view, R.id.activity_order_micro_msg_pay, "field 'btnWechatPay'", RelativeLayout.class);
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.microMsgPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_pay_ali_pay, "field 'btnAliPay' and method 'aliPay'");
    target.btnAliPay = Utils.castView(view, R.id.activity_order_pay_ali_pay, "field 'btnAliPay'", RelativeLayout.class);
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliPay();
      }
    });
    target.bgLoading = Utils.findRequiredViewAsType(source, R.id.loading_order_pay_bg, "field 'bgLoading'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_order_pay, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.btnWechatPay = null;
    target.btnAliPay = null;
    target.bgLoading = null;
    target.loading = null;

    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
  }
}
