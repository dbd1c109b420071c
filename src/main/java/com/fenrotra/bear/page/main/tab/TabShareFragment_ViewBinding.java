/*
 * Connects TabShareFragment's annotated fields and click methods to views found under a given root
 * view, and undoes that link. The constructor looks up each required view by id, casts it to the
 * expected type and assigns it to the fragment's field. It then registers debounced click
 * listeners on three views, forwarding to clickOrderView, clickVipView and clickShareView. unbind
 * may run only once: it clears target first, then nulls the fragment's view fields and removes the
 * listeners. A second call throws. Once unbound, the fragment's null checks stop late network
 * callbacks from touching views.
 */
package com.fenrotra.bear.page.main.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class TabShareFragment_ViewBinding implements Unbinder {
  private TabShareFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231247;

  private View view2131231249;

  private View view2131231248;

  @UiThread
  public TabShareFragment_ViewBinding(final TabShareFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the id is missing or the view has a different type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_share_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.tvShareIncome = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_share_income, "field 'tvShareIncome'", TextView.class);
    target.tvShareSum = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_share_sum, "field 'tvShareSum'", TextView.class);
    target.tvSubUserTitle = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_sub_user_title, "field 'tvSubUserTitle'", TextView.class);
    target.parrentView = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_share_parent_view, "field 'parrentView'", RelativeLayout.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.view_share_view_qr_code, "field 'qrCode'", ImageView.class);
    target.sharedAvatar = Utils.findRequiredViewAsType(source, R.id.view_share_view_avatar, "field 'sharedAvatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.view_share_view_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_main_tab_share_share_order_view, "method 'clickOrderView'");
    view2131231247 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOrderView();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_tab_share_share_vip_view, "method 'clickVipView'");
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVipView();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_tab_share_share_view, "method 'clickShareView'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShareView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabShareFragment target = this.target;
    // Clearing target first is what makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvShareIncome = null;
    target.tvShareSum = null;
    target.tvSubUserTitle = null;
    target.parrentView = null;
    target.qrCode = null;
    target.sharedAvatar = null;
    target.name = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
  }
}
