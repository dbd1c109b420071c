/*
 * Looks up CityPickerActivity's six view fields under a root view and sends back-button clicks to
 * target.back(). unbind nulls those fields and removes the listener. The target reference is the
 * only state shared by both steps, and a second unbind throws.
 */
package com.fenrotra.bear.page.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View titleBarBackView;

  @UiThread
  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    // Searches from the decor view, so the activity's layout must already be set or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_city_picker_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    target.selectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_city_picker_selector_recycler_view, "field 'selectedRecyclerView'", MagicRecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.activity_city_picker_input, "field 'etInput'", EditText.class);
    // These two are stored as plain View, so no class check is made on them.
    target.selectorView = Utils.findRequiredView(source, R.id.activity_city_picker_selector_view, "field 'selectorView'");
    target.titleBar = Utils.findRequiredView(source, R.id.activity_city_picker_title_bar_view, "field 'titleBar'");
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.activity_city_picker_picker_view, "field 'pickerView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_city_picker_title_bar_back, "method 'back'");
    titleBarBackView = view;
    // Repeat clicks in quick succession are dropped, so back() runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectedRecyclerView = null;
    target.etInput = null;
    target.selectorView = null;
    target.titleBar = null;
    target.pickerView = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
