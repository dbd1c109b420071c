/*
 * Connects MainActivity's tab icons and title bar to views found under a root view, and sends taps
 * on the five tab containers to clickTab. The constructor fills six fields, then gives each
 * container a debouncing click listener that passes the tapped view on, so clickTab can switch on
 * its id. The five view fields keep those containers so that unbind can remove their listeners;
 * unbind may run only once.
 */
package com.fenrotra.bear.page.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Keeps the index tab container so unbind can detach its listener; the other four fields do the
   * same for order, share, ad and mine.
   */
  private View view2131230871;

  private View view2131230875;

  private View view2131230877;

  private View view2131230869;

  private View view2131230873;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched, so all bound ids must be in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field or method when the id is absent, so
    // every bound id must exist in the layout.
    target.indexIcon = Utils.findRequiredViewAsType(source, R.id.activity_main_tab_bar_index_icon, "field 'indexIcon'", ImageView.class);
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.activity_main_tab_bar_order_icon, "field 'orderIcon'", ImageView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.activity_main_tab_bar_share_icon, "field 'shareIcon'", ImageView.class);
    target.adIcon = Utils.findRequiredViewAsType(source, R.id.activity_main_tab_bar_ad_icon, "field 'adIcon'", ImageView.class);
    target.mineIcon = Utils.findRequiredViewAsType(source, R.id.activity_main_tab_bar_mine_icon, "field 'mineIcon'", ImageView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.activity_main_title_bar, "field 'titleBar'");
    view = Utils.findRequiredView(source, R.id.activity_main_tab_bar_index, "method 'clickTab'");
    view2131230871 = view;
    // A debouncing listener drops further clicks until it is re-enabled on the main thread, so a
    // fast double tap calls clickTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_tab_bar_order, "method 'clickTab'");
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_tab_bar_share, "method 'clickTab'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_tab_bar_ad, "method 'clickTab'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_tab_bar_mine, "method 'clickTab'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets its views be released once unbinding is done.
    target.indexIcon = null;
    target.orderIcon = null;
    target.shareIcon = null;
    target.adIcon = null;
    target.mineIcon = null;
    target.titleBar = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // listener's target reference.
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}
