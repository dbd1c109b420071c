/*
 * Holder for the delivery or pickup layout; bindData ignores its data, so the row always shows the
 * layout as inflated.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.view.View;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;

/**
 * 订单配送、自提信息 Item
 */

public class OrderDetailReceiveTypeViewHolder extends BearBaseHolder {
    public OrderDetailReceiveTypeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_detail_receive_type_view;
    }

    @Override
    public void bindData(IBaseData iBaseData, int i) {

    }
}
