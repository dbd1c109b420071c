/*
 * Connects the four consignee widgets of an InvoiceUserInfoViewHolder row to its fields by id, and
 * sets them back to null on unbind. The fields have package access, so this class must share the
 * holder's package.
 */
package com.fenrotra.bear.pojo.magic.holder.order.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class InvoiceUserInfoViewHolder_ViewBinding implements Unbinder {
  private InvoiceUserInfoViewHolder target;

  @UiThread
  public InvoiceUserInfoViewHolder_ViewBinding(InvoiceUserInfoViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not the expected
    // type. address is a TextView; the others are EditTexts.
    target.user = Utils.findRequiredViewAsType(source, R.id.item_invoice_user_info_view_user, "field 'user'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.item_invoice_user_info_view_mobile, "field 'mobile'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_invoice_user_info_view_address, "field 'address'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.item_invoice_user_info_view_address_detail, "field 'addressDetail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceUserInfoViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user = null;
    target.mobile = null;
    target.address = null;
    target.addressDetail = null;
  }
}
