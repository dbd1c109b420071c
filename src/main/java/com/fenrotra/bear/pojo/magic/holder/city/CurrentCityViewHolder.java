/*
 * Shows the city of the location BearApplication holds at bind time, and a tap posts
 * HotCityViewHolder's PickCityEvent with that name. With no location or an empty city name, it
 * shows "定位失败" and takes the tap away.
 */
package com.fenrotra.bear.pojo.magic.holder.city;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.city.CurrentCityData;

/**
 * 当前定位城市: the located city; a tap picks it. Without a fix the row says so and picks nothing.
 */
public class CurrentCityViewHolder extends BearBaseHolder {

    @BindView(R.id.item_current_city_view_name)
    TextView name;

    public CurrentCityViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == CurrentCityData.class) {
            // The location is read on every bind, so rebinding the row after a new fix shows the
            // new city.
            AMapLocation location = BearApplication.getInstance().getaMapLocation();
            String city = location == null ? null : location.getCity();
            // isEmpty covers both a missing location, since city is then null, and an empty city
            // name.
            if (TextUtils.isEmpty(city)) {
                name.setText("定位失败");
                // Clearing the listener matters on a recycled row. Otherwise a tap would still
                // pick the city from an earlier bind.
                itemView.setOnClickListener(null);
            } else {
                name.setText(city);
                itemView.setOnClickListener(v -> postEvent(new HotCityViewHolder.PickCityEvent(city)));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_current_city_view;
    }
}
