/*
 * Sets CityPickerItemViewHolder's name TextView from the row view and clears it on unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class CityPickerItemViewHolder_ViewBinding implements Unbinder {
  private CityPickerItemViewHolder target;

  @UiThread
  public CityPickerItemViewHolder_ViewBinding(CityPickerItemViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or its view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_city_picker_item_view_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerItemViewHolder target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
