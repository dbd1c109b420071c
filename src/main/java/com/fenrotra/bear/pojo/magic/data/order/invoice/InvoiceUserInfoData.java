/*
 * Invoice recipient row for the recycler, drawn by InvoiceUserInfoViewHolder and built empty or
 * from the full invoice record.
 */
package com.fenrotra.bear.pojo.magic.data.order.invoice;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;
import com.fenrotra.bear.pojo.magic.holder.order.invoice.InvoiceUserInfoViewHolder;

/**
 * Description：发票接收人信息
 */
public class InvoiceUserInfoData extends OrderDetailInvoiceInfoData implements IBaseData {

	
	public InvoiceUserInfoData() { }

	/**
	 * Copies the recipient's name, phone and province, city, district and street address; the
	 * title, amount and email are not set by this constructor.
	 */
	public InvoiceUserInfoData(OrderDetailInvoiceInfoData data) {
		setConsigneeName(data.getConsigneeName());
		setInvoiceMobile(data.getInvoiceMobile());
		setDistrictName(data.getDistrictName());
		setCityName(data.getCityName());
		setProvinceName(data.getProvinceName());
		setConsigneeAddress(data.getConsigneeAddress());
	}

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return InvoiceUserInfoViewHolder.class;
    }
}
