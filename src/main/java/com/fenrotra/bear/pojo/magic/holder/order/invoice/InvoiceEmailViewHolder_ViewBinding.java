/*
 * Connects InvoiceEmailViewHolder's email field to its EditText in an inflated row, and clears
 * that field again on unbind.
 */
package com.fenrotra.bear.pojo.magic.holder.order.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class InvoiceEmailViewHolder_ViewBinding implements Unbinder {
  private InvoiceEmailViewHolder target;

  @UiThread
  public InvoiceEmailViewHolder_ViewBinding(InvoiceEmailViewHolder target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent from source or the view found is
    // not an EditText.
    target.email = Utils.findRequiredViewAsType(source, R.id.item_invoice_email_view_email, "field 'email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceEmailViewHolder target = this.target;
    // unbind may run once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
  }
}
