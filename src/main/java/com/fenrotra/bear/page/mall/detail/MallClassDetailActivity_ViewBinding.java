/*
 * Connects MallClassDetailActivity's fields to the views in its layout and sends taps on the three
 * title views to their popup methods; unbind undoes this. The one-argument constructor searches
 * under the window's decor view, so the activity's content must already be set. Each clickable
 * view is also stored in its own field so that unbind can remove its listener later.
 */
package com.fenrotra.bear.page.mall.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class MallClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind.
   */
  private MallClassDetailActivity target;

  private View view2131230887;

  private View view2131230888;

  private View view2131230889;

  @UiThread
  public MallClassDetailActivity_ViewBinding(MallClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallClassDetailActivity_ViewBinding(final MallClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source, and the quoted field name
    // appears in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_mall_class_detail_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_mall_class_detail_title_1, "field 'tvTitle1' and method 'showClassPopupWindow'");
    target.tvTitle1 = view;
    view2131230887 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClassPopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mall_class_detail_title_2, "field 'tvTitle2' and method 'showPositionPopupWindow'");
    target.tvTitle2 = view;
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPositionPopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mall_class_detail_title_3, "field 'tvTitle3' and method 'showSortPopupWindow'");
    target.tvTitle3 = view;
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortPopupWindow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallClassDetailActivity target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so they no longer point at views that have been
    // released.
    target.recyclerView = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;

    // The click listeners are removed so the views stop referencing the activity.
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}
