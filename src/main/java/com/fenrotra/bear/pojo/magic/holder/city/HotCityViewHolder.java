package com.fenrotra.bear.pojo.magic.holder.city;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.city.HotCityData;

/**
 * 热门城市: a row of fixed city names; a tap posts a PickCityEvent with the name.
 */
public class HotCityViewHolder extends BearBaseHolder {

    static final String[] HOT_CITIES = {"北京市", "上海市", "广州市", "深圳市", "杭州市", "成都市"};

    @BindView(R.id.item_hot_city_view_content)
    LinearLayout content;

    public HotCityViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == HotCityData.class) {
            // Built once; rebinding keeps the names already shown.
            if (content.getChildCount() != 0) return;
            for (String name : HOT_CITIES) {
                TextView textView = new TextView(itemView.getContext());
                textView.setText(name);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 16, 0, 16);
                textView.setLayoutParams(new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                textView.setOnClickListener(v -> postEvent(new PickCityEvent(name)));
                content.addView(textView);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_city_view;
    }

    /**
     * Static, so the current-city row can post it too: the picker returns a city of this name.
     */
    public static class PickCityEvent implements IMagicEvent {
        String name;

        public PickCityEvent(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
