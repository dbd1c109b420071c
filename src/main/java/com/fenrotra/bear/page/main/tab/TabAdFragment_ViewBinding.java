/*
 * Connects `TabAdFragment` to its layout by ButterKnife view binding: the constructor looks up
 * each view in the inflated layout, stores it in the fragment's field and attaches debounced click
 * listeners that call the fragment's handlers. `unbind` reverses this by nulling the fragment's
 * fields and detaching every listener. It can run only once per binding.
 */
package com.fenrotra.bear.page.main.tab;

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
import com.fenrotra.bear.view.NonSwipeableViewPager;

public class TabAdFragment_ViewBinding implements Unbinder {
  private TabAdFragment target;

  /**
   * Views kept here only so `unbind` can remove their click listeners; `viewClass` has no matching
   * field on the fragment.
   */
  private View viewUnDismantling;
  private View viewDismantled;
  private View viewAll;
  private View viewRecommend;
  private View viewCity;
  private View viewClass;

  /**
   * Each `findRequiredView` throws if the id is missing from `source`, and the description string
   * names the field or method in that error; `castView` checks the view's type the same way.
   */
  @UiThread
  public TabAdFragment_ViewBinding(TabAdFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_main_tab_ad_un_dismantling, "field 'unDismantling' and method 'clickTab'");
    target.unDismantling = Utils.castView(view, R.id.fragment_main_tab_ad_un_dismantling, "field 'unDismantling'", TextView.class);
    viewUnDismantling = view;
    // ButterKnife's debouncing listener drops a repeat click that comes in before the previous one
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_tab_ad_dismantled, "field 'dismantled' and method 'clickTab'");
    target.dismantled = Utils.castView(view, R.id.fragment_main_tab_ad_dismantled, "field 'dismantled'", TextView.class);
    viewDismantled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_tab_ad_all, "field 'all' and method 'clickTab'");
    target.all = Utils.castView(view, R.id.fragment_main_tab_ad_all, "field 'all'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    // These views are bound as fields only, with no click handler.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_ad_view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_packet_sub_tab, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_packet_sub_tab, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_packet_sub_recommend, "field 'tabRecommend' and method 'onViewClicked'");
    target.tabRecommend = Utils.castView(view, R.id.ll_packet_sub_recommend, "field 'tabRecommend'", LinearLayout.class);
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_packet_sub_city, "field 'tabCity' and method 'onViewClicked'");
    target.tabCity = Utils.castView(view, R.id.ll_packet_sub_city, "field 'tabCity'", LinearLayout.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_packet_sub_comment, "field 'tvComment'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_packet_sub_city, "field 'tvCity'", TextView.class);
    // Bound only for its click; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.fragment_main_tab_ad_class_view, "method 'adClass'");
    viewClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adClass();
      }
    });
  }

  /**
   * Clears `this.target` first, so a second call fails the null check. After this, the fragment's
   * nulled fields make its own null checks skip those views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabAdFragment target = this.target;
    // A second `unbind` call throws here instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unDismantling = null;
    target.dismantled = null;
    target.all = null;
    target.viewPager = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tabRecommend = null;
    target.tabCity = null;
    target.tvComment = null;
    target.tvCity = null;

    // Listeners are removed so the views no longer call back into the fragment.
    viewUnDismantling.setOnClickListener(null);
    viewUnDismantling = null;
    viewDismantled.setOnClickListener(null);
    viewDismantled = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewClass.setOnClickListener(null);
    viewClass = null;
  }
}
