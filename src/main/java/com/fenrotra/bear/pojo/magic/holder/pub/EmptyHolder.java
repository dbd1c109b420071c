/*
 * Row holder with a fixed empty layout and no view fields. bindData ignores its data, so every
 * bind leaves the row as it was inflated.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.view.View;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;

public class EmptyHolder extends BearBaseHolder {
    public EmptyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_empty_view;
    }
}
