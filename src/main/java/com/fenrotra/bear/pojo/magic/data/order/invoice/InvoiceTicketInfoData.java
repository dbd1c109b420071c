/*
 * Invoice information row for the recycler, drawn by InvoiceTicketInfoViewHolder and built empty
 * or from the full invoice record.
 */
package com.fenrotra.bear.pojo.magic.data.order.invoice;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;
import com.fenrotra.bear.pojo.magic.holder.order.invoice.InvoiceTicketInfoViewHolder;

/**
 * Description：发票信息
 */
public class InvoiceTicketInfoData extends OrderDetailInvoiceInfoData implements IBaseData {

	public InvoiceTicketInfoData() { }

    /**
     * Takes just the title type, title, QR code, description and amount from the full invoice
     * record; the recipient and email fields are left for the other invoice rows.
     */
    public InvoiceTicketInfoData(OrderDetailInvoiceInfoData data) {
        setInvoiceTitleType(data.getInvoiceTitleType());
        setInvoiceTitle(data.getInvoiceTitle());
        setInvoiceQrCode(data.getInvoiceQrCode());
        setInvoiceDesc(data.getInvoiceDesc());
        setInvoiceAmount(data.getInvoiceAmount());
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return InvoiceTicketInfoViewHolder.class;
    }
}
