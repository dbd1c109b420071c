/*
 * Reuses every invoice field of OrderDetailInvoiceInfoData unchanged and adds only the row
 * binding, so the recycler draws this entry with InvoiceDescViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.order.invoice;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;
import com.fenrotra.bear.pojo.magic.holder.order.invoice.InvoiceDescViewHolder;

/**
 * Description：发票详情（纸质、电子发票）
 */
public class InvoiceDescData extends OrderDetailInvoiceInfoData implements IBaseData {

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return InvoiceDescViewHolder.class;
    }
}
