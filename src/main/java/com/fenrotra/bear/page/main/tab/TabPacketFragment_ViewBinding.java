/*
 * Binds TabPacketFragment's views and click handlers on construction and releases them in unbind.
 * The constructor looks up each view by id, fills the fragment's fields, and wires five clickable
 * views to onViewClicked and one to adClass, keeping those clickable views in its own fields.
 * unbind may run only once: it clears the fragment's fields and detaches every listener.
 */
package com.fenrotra.bear.page.main.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrotra.bear.R;

public class TabPacketFragment_ViewBinding implements Unbinder {
  private TabPacketFragment target;

  /**
   * Held only so unbind can detach the click listeners; the three buttons are also stored on the
   * fragment, but the two rows and the ad class view are not.
   */
  private View viewBtnNew;
  private View viewBtnOld;
  private View viewBtnAll;
  private View viewLlRecommend;
  private View viewLlCity;
  private View viewAdClass;

  @UiThread
  public TabPacketFragment_ViewBinding(final TabPacketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent from the layout, so a missing view fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.btn_packet_new, "field 'btnNew' and method 'onViewClicked'");
    target.btnNew = Utils.castView(view, R.id.btn_packet_new, "field 'btnNew'", TextView.class);
    viewBtnNew = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_packet_old, "field 'btnOld' and method 'onViewClicked'");
    target.btnOld = Utils.castView(view, R.id.btn_packet_old, "field 'btnOld'", TextView.class);
    viewBtnOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_packet_all, "field 'btnAll' and method 'onViewClicked'");
    target.btnAll = Utils.castView(view, R.id.btn_packet_all, "field 'btnAll'", TextView.class);
    viewBtnAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_packet_sub_tab, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_packet_sub_tab, "field 'recyclerView'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_packet_sub_comment, "field 'tvComment'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_packet_sub_city, "field 'tvCity'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_packet_sub_recommend, "method 'onViewClicked'");
    viewLlRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_packet_sub_city, "method 'onViewClicked'");
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_tab_ad_class_view, "method 'adClass'");
    viewAdClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.adClass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabPacketFragment target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNew = null;
    target.btnOld = null;
    target.btnAll = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvComment = null;
    target.tvCity = null;

    // Detaching the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    viewBtnNew.setOnClickListener(null);
    viewBtnNew = null;
    viewBtnOld.setOnClickListener(null);
    viewBtnOld = null;
    viewBtnAll.setOnClickListener(null);
    viewBtnAll = null;
    viewLlRecommend.setOnClickListener(null);
    viewLlRecommend = null;
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewAdClass.setOnClickListener(null);
    viewAdClass = null;
  }
}
