/*
 * Placeholder row whose single TextView shows the content string of a CouponEmptyData; bindData
 * accepts only that exact class and keeps the item.
 */
package com.fenrotra.bear.pojo.magic.holder.empty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.empty.CouponEmptyData;

public class CouponEmptyViewHolder extends BearBaseHolder {

    CouponEmptyData data;

    @BindView(R.id.item_coupon_empty_content)
    TextView tvContent;

    public CouponEmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Exact class match; other items leave the text as it was.
        if (data.getClass() == CouponEmptyData.class) {
            this.data = (CouponEmptyData) data;
            bindWidget(tvContent, this.data.getContent());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_empty_view;
    }
}
