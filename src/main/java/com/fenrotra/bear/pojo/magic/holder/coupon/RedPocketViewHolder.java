/*
 * Displays one red-pocket record: bindData takes an exact RedPocketData, shows its creation time,
 * a note trimmed to 16 characters, and the amount with a sign and selected state chosen by status.
 */
package com.fenrotra.bear.pojo.magic.holder.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.coupon.RedPocketData;

public class RedPocketViewHolder extends BearBaseHolder {

    /**
     * Last bound item, replaced on each matching bind.
     */
    RedPocketData data;

    @BindView(R.id.tv_red_title)
    TextView tvRedTitle;

    @BindView(R.id.tv_red_time)
    TextView tvRedTime;

    @BindView(R.id.tv_red_money)
    TextView tvRedMoney;

    public RedPocketViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == RedPocketData.class) {
            this.data = (RedPocketData) data;
            bindWidget(tvRedTime, this.data.getCreatedAt());
            // getNote() must be non-null here. A 20-character note shows its first 16 characters
            // plus "...", so 19 in all; 16 or fewer show unchanged.
            tvRedTitle.setText(this.data.getNote().length() > 16
                    ? this.data.getNote().substring(0, 16) + "..."
                    : this.data.getNote());
            // Status 0 gives "+price" unselected; any other status gives "-price" selected, so
            // state-dependent styling can tell them apart.
            if (this.data.getStatus() == 0) {
                tvRedMoney.setSelected(false);
                tvRedMoney.setText("+" + this.data.getPrice());
            } else {
                tvRedMoney.setSelected(true);
                tvRedMoney.setText("-" + this.data.getPrice());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_red_pocket_layout;
    }
}
