/*
 * Shows one points history entry. bindData accepts only a PointsDetailData, writes its remarks and
 * creation date, picks an icon from the change cause, and formats the points amount with two
 * decimals and an explicit sign for gains.
 */
package com.fenrotra.bear.pojo.magic.holder.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.points.PointsDetailData;

public class PointsDetailViewHolder extends BearBaseHolder {
    @BindView(R.id.item_points_detail_view_img)
    ImageView img;

    @BindView(R.id.item_points_detail_view_title)
    TextView title;

    @BindView(R.id.item_points_detail_view_date)
    TextView date;


    @BindView(R.id.item_points_detail_view_integral_count)
    TextView integralCount;

    public PointsDetailViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData item, int position) {
        // Only an exact class match is handled; any other item type leaves every view as it is.
        if (item.getClass() == PointsDetailData.class) {
            PointsDetailData d = (PointsDetailData) item;
            bindWidget(title, d.getRemarks());
            bindWidget(date, d.getCreateDate());
            if(d.getIntegralChangeCause()!=null) {
                // Only causes 3 and 4 set an icon, so a null cause or any other value leaves the
                // image unchanged.
                switch (d.getIntegralChangeCause()) {
                    case 3:
                        img.setImageResource(R.drawable.icon_integral_online);
                        break;
                    case 4:
                        img.setImageResource(R.drawable.icon_integral_offline);
                        break;
                }
            }
            if(d.getIntegral()!=null) {
                // String.format uses the default locale and rounds to two places. For example,
                // 12.5 becomes +12.50, 0 becomes 0.00, and -3 becomes -3.00, because negatives
                // already carry their minus sign.
                if(d.getIntegral()>0){
                    bindWidget(integralCount, String.format("+%.2f", d.getIntegral()));
                }else{
                    bindWidget(integralCount, String.format("%.2f", d.getIntegral()));
                }
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_points_detail_view;
    }
}
