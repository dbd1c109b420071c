/*
 * Binds a RedPocketActivity's views and click handlers by finding each one by resource id in a
 * source view and writing it into the activity's fields. The one-argument constructor searches the
 * window's decor view. The two-argument one does the lookups and attaches debouncing click
 * listeners that forward to the activity's onViewClicked or more. unbind must run once after
 * binding: it clears the activity's fields and detaches the listeners, and a second call throws.
 */
package com.fenrotra.bear.page.ad.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrotra.bear.R;

public class RedPocketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RedPocketActivity target;

  /**
   * Each view field below holds a view that was given a click listener, so unbind can detach that
   * same listener later; views bound only to fields get no such field.
   */
  private View view7f09009d;

  private View view7f0900da;

  private View view7f0900e0;

  private View view7f09009e;

  private View view7f09009c;

  @UiThread
  public RedPocketActivity_ViewBinding(RedPocketActivity target) {
    // Using the decor view as the root searches the whole window content, so target must already
    // have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPocketActivity_ViewBinding(final RedPocketActivity target, View source) {
    this.target = target;

    View view;
    target.llNoDetailLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_detail_layout, "field 'llNoDetailLayout'", LinearLayout.class);
    target.rvRedSubTab = Utils.findRequiredViewAsType(source, R.id.rv_red_sub_tab, "field 'rvRedSubTab'", RecyclerView.class);
    target.srlRedSubTab = Utils.findRequiredViewAsType(source, R.id.srl_red_sub_tab, "field 'srlRedSubTab'", SmartRefreshLayout.class);
    // tvMoneyCount is found once as a plain View, then cast to TextView for the field and given a
    // click listener, which is why this is a two-step lookup rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_red_money_count, "field 'tvMoneyCount' and method 'onViewClicked'");
    target.tvMoneyCount = Utils.castView(view, R.id.tv_red_money_count, "field 'tvMoneyCount'", TextView.class);
    view7f0900e0 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvData1 = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_1, "field 'tvData1'", TextView.class);
    target.tvData2 = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_2, "field 'tvData2'", TextView.class);
    target.tvData3 = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_3, "field 'tvData3'", TextView.class);
    target.tvData4 = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_4, "field 'tvData4'", TextView.class);
    // more() takes no argument, so unlike the other four handlers it is not passed the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.activity_red_pocket_more, "method 'more'");
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    // The back button, the forward-money icon and the withdraw view all reach the same
    // onViewClicked, which has to tell them apart by the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.layout_titlebar_normal_with_background_back, "method 'onViewClicked'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward_money, "method 'onViewClicked'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ad_center_withdraw, "method 'onViewClicked'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPocketActivity target = this.target;
    // Reading target into a local and clearing the field first makes a second unbind fail with
    // IllegalStateException instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoDetailLayout = null;
    target.rvRedSubTab = null;
    target.srlRedSubTab = null;
    target.tvMoneyCount = null;
    target.tvData1 = null;
    target.tvData2 = null;
    target.tvData3 = null;
    target.tvData4 = null;

    // Removing the listeners drops their references to target, so views that outlive the activity
    // no longer keep it reachable.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
