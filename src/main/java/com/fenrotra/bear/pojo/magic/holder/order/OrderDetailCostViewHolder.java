/*
 * Inflates the order cost layout and shows nothing from the bound data: bindData ignores both the
 * item and its position, so the row shows only what the layout itself holds.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.view.View;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;

public class OrderDetailCostViewHolder extends BearBaseHolder {
    public OrderDetailCostViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_detail_cost_view;
    }
}
