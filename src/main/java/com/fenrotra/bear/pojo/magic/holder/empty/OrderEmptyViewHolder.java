/*
 * Static row that inflates item_order_empty_view; bindData ignores its data and position, so the
 * row always shows the layout exactly as inflated.
 */
package com.fenrotra.bear.pojo.magic.holder.empty;

import android.view.View;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;

public class OrderEmptyViewHolder extends BearBaseHolder {
    public OrderEmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_empty_view;
    }
}
