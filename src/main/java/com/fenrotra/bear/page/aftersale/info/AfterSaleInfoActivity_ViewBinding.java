/*
 * Looks up the after-sale detail screen's views under a root view, stores them in fields of
 * AfterSaleInfoActivity, and sends back-button clicks to target.onViewClicked. The constructor has
 * to run after the activity's content is in place, because every lookup is required. unbind
 * reverses all of it: it nulls each field and removes the click listener. It can run only once,
 * since a second call finds target null and throws.
 */
package com.fenrotra.bear.page.aftersale.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AfterSaleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private AfterSaleInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View ivProfitBackView;

  @UiThread
  public AfterSaleInfoActivity_ViewBinding(AfterSaleInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleInfoActivity_ViewBinding(final AfterSaleInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_status, "field 'tvStatus'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_progress, "field 'tvProgress'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_order, "field 'tvOrderId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_price, "field 'tvPrice'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_reason, "field 'tvReason'", TextView.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_after_sale_info_address, "field 'clAddress'", ConstraintLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_name, "field 'tvShopName'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_phone, "field 'tvShopPhone'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_address, "field 'tvShopAddress'", TextView.class);
    target.clQuestion = Utils.findRequiredViewAsType(source, R.id.cl_after_sale_info_question, "field 'clQuestion'", ConstraintLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_question, "field 'tvQuestion'", TextView.class);
    target.clCheck = Utils.findRequiredViewAsType(source, R.id.cl_after_sale_info_check, "field 'clCheck'", ConstraintLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_info_check, "field 'tvCheck'", TextView.class);
    target.clPicture = Utils.findRequiredViewAsType(source, R.id.cl_after_sale_info_picture, "field 'clPicture'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_after_sale_info_picture, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_profit_back, "method 'onViewClicked'");
    ivProfitBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so
    // onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass silently with nothing left to
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvProgress = null;
    target.tvOrderId = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvReason = null;
    target.clAddress = null;
    target.tvShopName = null;
    target.tvShopPhone = null;
    target.tvShopAddress = null;
    target.clQuestion = null;
    target.tvQuestion = null;
    target.clCheck = null;
    target.tvCheck = null;
    target.clPicture = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    ivProfitBackView.setOnClickListener(null);
    ivProfitBackView = null;
  }
}
