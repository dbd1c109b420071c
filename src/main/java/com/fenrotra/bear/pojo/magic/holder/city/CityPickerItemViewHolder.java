/*
 * Shows one City by name and, on tap, posts a CityPickEvent carrying that City through postEvent.
 * Each bindData sets a new click listener, so a recycled row reports the city it shows now.
 */
package com.fenrotra.bear.pojo.magic.holder.city;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.javabean.area.City;

/**
 * One city of the picker list; a tap posts a CityPickEvent with it.
 */
public class CityPickerItemViewHolder extends BearBaseHolder {

    @BindView(R.id.item_city_picker_item_view_name)
    TextView name;

    /**
     * The last bound City. The click listener reads this field when the tap happens, not when the
     * listener is set.
     */
    City city;

    public CityPickerItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Matches the exact class only. Other data leaves the name and the earlier listener in
        // place.
        if (data.getClass() == City.class) {
            city = (City) data;
            name.setText(city.getName());
            itemView.setOnClickListener(v -> postEvent(new CityPickEvent(city)));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_city_picker_item_view;
    }

    /**
     * This is an inner class, not a static one, so each event holds a reference to the holder that
     * created it. Creating one needs a holder instance.
     */
    public class CityPickEvent implements IMagicEvent {
        City city;

        public CityPickEvent(City city) {
            this.city = city;
        }

        public City getCity() {
            return city;
        }
    }
}
