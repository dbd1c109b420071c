/*
 * Invoice email row for the recycler, bound to InvoiceEmailViewHolder, built empty or from a full
 * invoice record.
 */
package com.fenrotra.bear.pojo.magic.data.order.invoice;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;
import com.fenrotra.bear.pojo.magic.holder.order.invoice.InvoiceEmailViewHolder;

/**
 * Description：发票电子邮箱
 */
public class InvoiceEmailData extends OrderDetailInvoiceInfoData implements IBaseData {

    public InvoiceEmailData() {
    }

    /**
     * Copies only the email from the full invoice data; this constructor sets no other inherited
     * field.
     */
    public InvoiceEmailData(OrderDetailInvoiceInfoData data) {
        setInvoiceEmail(data.getInvoiceEmail());
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return InvoiceEmailViewHolder.class;
    }
}
