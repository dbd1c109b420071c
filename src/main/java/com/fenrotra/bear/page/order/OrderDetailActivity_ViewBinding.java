/*
 * ButterKnife binding for OrderDetailActivity. The constructor looks up each view in a source
 * view, assigns it to the activity's fields, and wires the three buttons to clickButton1 through
 * clickButton3. unbind clears those fields and listeners, and it can run only once.
 */
package com.fenrotra.bear.page.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These keep the button views so that unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View button1View;
  private View button2View;
  private View button3View;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // By default the lookups search the window's decor view, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when a view id is missing or has the wrong type, with the quoted
    // field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_detail_button_1, "field 'button1' and method 'clickButton1'");
    target.button1 = Utils.castView(view, R.id.activity_order_detail_button_1, "field 'button1'", TextView.class);
    button1View = view;
    // DebouncingOnClickListener passes a tap on to the handler but ignores further taps that
    // arrive before the main thread has processed it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton1();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_detail_button_2, "field 'button2' and method 'clickButton2'");
    target.button2 = Utils.castView(view, R.id.activity_order_detail_button_2, "field 'button2'", TextView.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton2();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_detail_button_3, "field 'button3' and method 'clickButton3'");
    target.button3 = Utils.castView(view, R.id.activity_order_detail_button_3, "field 'button3'", TextView.class);
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton3();
      }
    });
    target.buttonView = Utils.findRequiredView(source, R.id.activity_order_detail_button_view, "field 'buttonView'");
    target.cutView = Utils.findRequiredView(source, R.id.activity_order_detail_button_cut_view, "field 'cutView'");
    target.titleBar = Utils.findRequiredView(source, R.id.activity_order_detail_title_bar, "field 'titleBar'");
    target.bgLoading = Utils.findRequiredViewAsType(source, R.id.loading_order_detail_bg, "field 'bgLoading'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_order_detail, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.buttonView = null;
    target.cutView = null;
    target.titleBar = null;
    target.bgLoading = null;
    target.loading = null;

    // Listeners are removed through the saved views, because the activity's button fields are
    // already null at this point.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
  }
}
