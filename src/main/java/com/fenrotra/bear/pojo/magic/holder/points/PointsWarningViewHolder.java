/*
 * Shows one points warning entry. bindData writes the remarks and creation date, chooses an icon
 * from the change cause, and shows the points amount in the description view with a plus sign
 * added only to positive values.
 */
package com.fenrotra.bear.pojo.magic.holder.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.points.PointsWarningData;

public class PointsWarningViewHolder extends BearBaseHolder {

    @BindView(R.id.item_points_warning_view_img)
    ImageView img;


    @BindView(R.id.item_points_warning_view_title)
    TextView tvTitle;

    @BindView(R.id.item_points_warning_view_desc)
    TextView tvDesc;

    @BindView(R.id.item_points_warning_view_date)
    TextView tvDate;

    @BindView(R.id.item_points_warning_view_id)
    TextView tvId;

    public PointsWarningViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData item, int position) {
        // The item is cast without a type check, so it must be a PointsWarningData or the cast
        // throws ClassCastException.
        PointsWarningData p = (PointsWarningData) item;
        bindWidget(tvTitle, p.getRemarks());
        bindWidget(tvDate, p.getCreateDate());
        if(p.getIntegralChangeCause()!=null) {
            // Causes 3 and 4 map to the same two drawables used by PointsDetailViewHolder, and
            // other causes leave the image as it is.
            switch (p.getIntegralChangeCause()) {
                case 3:
                    img.setImageResource(R.drawable.icon_integral_online);
                    break;
                case 4:
                    img.setImageResource(R.drawable.icon_integral_offline);
                    break;
            }
        }
        // The amount is not rounded here: a positive value is joined to "+" through its own string
        // form, while zero, negative and null amounts go to bindWidget unchanged.
        if(p.getIntegral()!=null && p.getIntegral()>0){
            bindWidget(tvDesc, "+"+p.getIntegral());
        }else{
            bindWidget(tvDesc, p.getIntegral());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_points_warning_view;
    }

}
