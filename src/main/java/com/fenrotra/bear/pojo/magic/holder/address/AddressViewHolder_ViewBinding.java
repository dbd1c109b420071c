/*
 * Fills AddressViewHolder's name, phone and address TextViews from its row view, once, when the
 * binding is built. unbind clears all three and drops the holder, after which the binding is
 * spent.
 */
package com.fenrotra.bear.pojo.magic.holder.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AddressViewHolder_ViewBinding implements Unbinder {
  private AddressViewHolder target;

  @UiThread
  public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or its view is not a TextView, so all
    // three views must exist in the layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_address_view_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.item_address_view_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_address_view_address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressViewHolder target = this.target;
    // The first unbind nulls target, so any second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address = null;
  }
}
