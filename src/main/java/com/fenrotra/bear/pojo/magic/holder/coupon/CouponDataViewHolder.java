/*
 * Shows one coupon row: bindData accepts only an exact CouponData, keeps it in the data field,
 * writes the price with a 元 suffix and maps the ptype code to a fixed Chinese label, all through
 * the base class's bindWidget.
 */
package com.fenrotra.bear.pojo.magic.holder.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.coupon.CouponData;

public class CouponDataViewHolder extends BearBaseHolder {

    @BindView(R.id.item_coupon_item_view_price)
    TextView tvPrice;

    @BindView(R.id.item_coupon_item_view_type)
    TextView tvType;

    /**
     * Last item bound, replaced on every matching bind.
     */
    CouponData data;

    public CouponDataViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Exact class match; any other item leaves both TextViews unchanged.
        if (data.getClass() == CouponData.class) {
            this.data = (CouponData) data;
            // Plain concatenation, so a price of 5 shows as "5元".
            bindWidget(tvPrice, this.data.getPrice() + "元");
            // Only "cost", "share" and "advert" set the label. Any other value, or none,
            // clears tvType.
            switch (this.data.getPtype() == null ? "" : this.data.getPtype()) {
                case "cost":
                    bindWidget(tvType, "消费红包");
                    break;
                case "share":
                    bindWidget(tvType, "分享红包");
                    break;
                case "advert":
                    bindWidget(tvType, "广告红包");
                    break;
                default:
                    bindWidget(tvType, "");
                    break;
            }
            itemView.setOnClickListener(v -> {

            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_item_view;
    }
}
