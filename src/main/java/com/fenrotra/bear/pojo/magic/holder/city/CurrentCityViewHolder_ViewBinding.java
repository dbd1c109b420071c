/*
 * Fills CurrentCityViewHolder's name TextView from the row view and nulls it on unbind, after
 * which the binding holds no holder.
 */
package com.fenrotra.bear.pojo.magic.holder.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class CurrentCityViewHolder_ViewBinding implements Unbinder {
  private CurrentCityViewHolder target;

  @UiThread
  public CurrentCityViewHolder_ViewBinding(CurrentCityViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing from source or its view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_current_city_view_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentCityViewHolder target = this.target;
    // Only one unbind is allowed; target is already null on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
