/*
 * Looks up the eight widgets of an InvoiceTicketInfoViewHolder row by id, assigns them to the
 * holder's fields, and sets all of them back to null on unbind. The holder's fields have package
 * access, so this assignment works only from this package.
 */
package com.fenrotra.bear.pojo.magic.holder.order.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class InvoiceTicketInfoViewHolder_ViewBinding implements Unbinder {
  private InvoiceTicketInfoViewHolder target;

  @UiThread
  public InvoiceTicketInfoViewHolder_ViewBinding(InvoiceTicketInfoViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type. A
    // layout missing any of these ids therefore fails at bind time rather than on first use.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.item_invoice_ticket_info_view_title_type, "field 'radioGroup'", RadioGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_invoice_ticket_info_view_title, "field 'title'", EditText.class);
    // qrCodeView is fetched as a plain View; the holder only changes its visibility, which any
    // View supports.
    target.qrCodeView = Utils.findRequiredView(source, R.id.item_invoice_ticket_info_view_qr_code_view, "field 'qrCodeView'");
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.item_invoice_ticket_info_view_qr_code, "field 'qrCode'", EditText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.item_invoice_ticket_info_view_desc, "field 'desc'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.item_invoice_ticket_info_view_amount, "field 'amount'", TextView.class);
    target.comButton = Utils.findRequiredViewAsType(source, R.id.item_invoice_ticket_info_view_title_type_com, "field 'comButton'", RadioButton.class);
    target.perButton = Utils.findRequiredViewAsType(source, R.id.item_invoice_ticket_info_view_title_type_per, "field 'perButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceTicketInfoViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.title = null;
    target.qrCodeView = null;
    target.qrCode = null;
    target.desc = null;
    target.amount = null;
    target.comButton = null;
    target.perButton = null;
  }
}
