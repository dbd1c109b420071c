/*
 * Edits the invoice header in one list row. A radio pair picks the title type, three text fields
 * hold the title, QR code and description, and a label shows the amount. bindData stores the item
 * and calls initView, which fills each widget from the item and attaches listeners that write user
 * changes straight back into it. The radio listener is attached before the buttons are checked, so
 * the programmatic check also runs it.
 */
package com.fenrotra.bear.pojo.magic.holder.order.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.order.invoice.InvoiceTicketInfoData;

public class InvoiceTicketInfoViewHolder extends BearBaseHolder {

    @BindView(R.id.item_invoice_ticket_info_view_title_type)
    RadioGroup radioGroup;
    @BindView(R.id.item_invoice_ticket_info_view_title)
    EditText title;
    @BindView(R.id.item_invoice_ticket_info_view_qr_code_view)
    View qrCodeView;
    @BindView(R.id.item_invoice_ticket_info_view_qr_code)
    EditText qrCode;
    @BindView(R.id.item_invoice_ticket_info_view_desc)
    EditText desc;
    @BindView(R.id.item_invoice_ticket_info_view_amount)
    TextView amount;

    @BindView(R.id.item_invoice_ticket_info_view_title_type_com)
    RadioButton comButton;
    @BindView(R.id.item_invoice_ticket_info_view_title_type_per)
    RadioButton perButton;

    /**
     * The item currently bound. The listeners read this field when they fire, so after a rebind
     * they write into the new item.
     */
    InvoiceTicketInfoData invoiceTicketInfoData;

    /**
     * Kept so the next bind can remove the watcher it replaces before setText runs.
     */
    TextWatcher titleWatcher;
    TextWatcher qrCodeWatcher;
    TextWatcher descWatcher;

    public InvoiceTicketInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Only an exact class match is bound; other items leave all widgets and listeners from the
        // previous bind in place.
        if (data.getClass() == InvoiceTicketInfoData.class) {
            invoiceTicketInfoData = (InvoiceTicketInfoData) data;

            initView();
        }
    }

    private void initView() {
        // Replacing the listener on every bind leaves the group with just one. It must be set
        // before the setChecked calls below, because checking a button fires it, and this listener
        // is what shows qrCodeView for the company type and hides it for the personal one.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id rather than checkedId. If the check is cleared,
                // neither case matches and the item keeps its last type.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.item_invoice_ticket_info_view_title_type_com:
                        invoiceTicketInfoData.setInvoiceTitleType("企业单位");
                        invoiceTicketInfoData.setInvoiceType(0);
                        qrCodeView.setVisibility(View.VISIBLE);
                        break;
                    case R.id.item_invoice_ticket_info_view_title_type_per:
                        invoiceTicketInfoData.setInvoiceTitleType("个人/非企业单位");
                        invoiceTicketInfoData.setInvoiceType(1);
                        qrCodeView.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // getInvoiceTitleType must not be null here, or equals throws. A value matching neither
        // string leaves both buttons and invoiceType untouched. invoiceType follows the title here
        // and in the listener: 0 for 企业单位, 1 for 个人/非企业单位.
        if (invoiceTicketInfoData.getInvoiceTitleType().equals("企业单位")) {
            comButton.setChecked(true);
            invoiceTicketInfoData.setInvoiceType(0);
        } else if (invoiceTicketInfoData.getInvoiceTitleType().equals("个人/非企业单位")) {
            perButton.setChecked(true);
            invoiceTicketInfoData.setInvoiceType(1);
        }

        // Each of the three fields follows the same order: drop the old watcher, set the stored
        // text, then attach a new watcher. Because of this, setText never writes into the item,
        // and each field has one watcher.
        title.removeTextChangedListener(titleWatcher);
        title.setText(invoiceTicketInfoData.getInvoiceTitle());
        title.addTextChangedListener(titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invoiceTicketInfoData.setInvoiceTitle(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrCode.removeTextChangedListener(qrCodeWatcher);
        qrCode.setText(invoiceTicketInfoData.getInvoiceQrCode());
        qrCode.addTextChangedListener(qrCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The QR code is kept in the item even while the personal type hides its view; the
                // type switch only changes visibility.
                invoiceTicketInfoData.setInvoiceQrCode(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        desc.removeTextChangedListener(descWatcher);
        desc.setText(invoiceTicketInfoData.getInvoiceDesc());
        desc.addTextChangedListener(descWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invoiceTicketInfoData.setInvoiceDesc(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A null amount shows an empty label; otherwise the label shows the value's string form.
        if (invoiceTicketInfoData.getInvoiceAmount() != null) {
            amount.setText("" + invoiceTicketInfoData.getInvoiceAmount());
        } else {
            amount.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invoice_ticket_info_view;
    }
}
