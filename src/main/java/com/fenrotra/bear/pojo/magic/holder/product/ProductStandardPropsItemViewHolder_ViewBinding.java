/*
 * Connects a ProductStandardPropsItemViewHolder to its row layout. The constructor looks up one
 * Button in the source view and stores it in the holder's name field. unbind clears that field and
 * drops the stored target.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class ProductStandardPropsItemViewHolder_ViewBinding implements Unbinder {
  private ProductStandardPropsItemViewHolder target;

  @UiThread
  public ProductStandardPropsItemViewHolder_ViewBinding(
      ProductStandardPropsItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a Button,
    // so a layout mismatch fails here at bind time.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_product_standard_props_item_name, "field 'name'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStandardPropsItemViewHolder target = this.target;
    // unbind can run once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
