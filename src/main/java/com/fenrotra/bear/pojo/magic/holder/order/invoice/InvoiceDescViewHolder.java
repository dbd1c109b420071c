/*
 * Supplies the layout for a fixed invoice description row and shows it as inflated.
 */
package com.fenrotra.bear.pojo.magic.holder.order.invoice;

import android.view.View;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;

public class InvoiceDescViewHolder extends BearBaseHolder {

    public InvoiceDescViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invoice_desc_view;
    }
}
