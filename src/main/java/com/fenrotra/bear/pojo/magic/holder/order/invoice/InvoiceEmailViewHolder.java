/*
 * Keeps an email text field and an InvoiceEmailData item in step. Binding writes the item's email
 * into the field, and a watcher copies every edit back into the item.
 */
package com.fenrotra.bear.pojo.magic.holder.order.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.order.invoice.InvoiceEmailData;

public class InvoiceEmailViewHolder extends BearBaseHolder {
    @BindView(R.id.item_invoice_email_view_email)
    EditText email;

    InvoiceEmailData invoiceEmailData;

    TextWatcher emailWatcher;

    public InvoiceEmailViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Only an exact InvoiceEmailData class is bound. A subclass or any other item leaves the
        // field and watcher from the previous bind in place.
        if (data.getClass() == InvoiceEmailData.class) {
            invoiceEmailData = (InvoiceEmailData) data;
            // The previous watcher is removed before setText, so the field keeps a single watcher.
            // Reusing the holder therefore does not stack watchers that would each fire on every
            // edit.
            email.removeTextChangedListener(emailWatcher);
            email.setText(invoiceEmailData.getInvoiceEmail());
            email.addTextChangedListener(emailWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This runs on each change, so the item always holds the field's full current
                    // text.
                    invoiceEmailData.setInvoiceEmail(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invoice_email_view;
    }
}
