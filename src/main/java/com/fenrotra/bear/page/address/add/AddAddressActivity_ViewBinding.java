/*
 * Wires AddAddressActivity's four view fields and its two click methods to views found under the
 * source view, which defaults to the window's decor view. The area view is both the tvArea field
 * and the target for showAreaPicker. The save button has only a click handler. Clicks go through
 * DebouncingOnClickListener, which drops taps that follow one another in quick succession. unbind
 * nulls the fields and detaches both listeners, and a second unbind throws.
 */
package com.fenrotra.bear.page.address.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept only so unbind can detach the area click listener.
   */
  private View areaView;

  private View saveView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_address_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_add_address_phone, "field 'etPhone'", EditText.class);
    // A single lookup serves both the field and the click method, and the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.activity_add_address_area, "field 'tvArea' and method 'showAreaPicker'");
    target.tvArea = Utils.castView(view, R.id.activity_add_address_area, "field 'tvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAreaPicker();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_address_detail, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_add_address_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;

    // The stored views are used here because the activity's own fields were just set to null.
    areaView.setOnClickListener(null);
    areaView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
