/*
 * Search-bar row: bindData takes an exact SearchViewData, shows the chosen city's name or a 请选择
 * prompt, and turns taps on the city label and the search field into a CityEvent or SearchKeyEvent
 * sent through the base class's postEvent.
 */
package com.fenrotra.bear.pojo.magic.holder.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.main.SearchViewData;

public class SearchViewHolder extends BearBaseHolder {

    SearchViewData data;

    @BindView(R.id.item_search_view_city_name)
    TextView cityName;

    @BindView(R.id.item_search_view_search)
    TextView search;

    public SearchViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if(data.getClass() == SearchViewData.class) {
            this.data = (SearchViewData) data;
            // Listeners are set again on every matching bind, replacing the earlier ones.
            cityName.setOnClickListener(v -> {
                postEvent(new CityEvent());
            });
            // A null city shows the prompt, so a recycled row never keeps an earlier city's name.
            if(this.data.getCity() != null) {
                bindWidget(cityName, this.data.getCity().getName());
            } else {
                bindWidget(cityName, "请选择");
            }

            search.setOnClickListener(v -> postEvent(new SearchKeyEvent()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_view;
    }

    /**
     * Inner (non-static), so each event holds a reference to its holder; this holder posts it
     * without setting cityName.
     */
    public class CityEvent implements IMagicEvent {

        private String cityName;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }

    /**
     * Carries no data; its type alone marks a tap on the search field.
     */
    public class SearchKeyEvent implements IMagicEvent {

    }
}
