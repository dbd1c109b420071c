/*
 * Shows one entry in a location picker list: its text, with a highlight colour when it is
 * selected. A click wraps the bound ShopLocationData in a LocationPickEvent and sends it with
 * postEvent, so whatever receives the event can act on the choice.
 */
package com.fenrotra.bear.pojo.magic.holder.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.shop.ShopLocationData;

public class ShopLocationViewHolder extends BearBaseHolder {
    ShopLocationData data;

    @BindView(R.id.item_shop_location_view_content)
    TextView tvContext;

    public ShopLocationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        // This is an exact class check; other items leave the text and listener from the previous
        // bind.
        if (iBaseData.getClass() == ShopLocationData.class){
            data = (ShopLocationData) iBaseData;

            bindWidget(tvContext, data.getContent());

            // The null check comes first so that a missing selected flag is treated as unselected
            // instead of failing on unboxing.
            if (data.getSelected() != null && data.getSelected() == true){
                tvContext.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
            }
            else {
                // Both branches set a colour, so a recycled row that was highlighted loses the
                // highlight when its new item is not selected.
                tvContext.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
            }

            // The listener reads the data field at click time, so the event carries the item most
            // recently bound.
            itemView.setOnClickListener(v->{
                LocationPickEvent event = new LocationPickEvent();
                event.setData(data);
                postEvent(event);
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_location_view;
    }

    /**
     * This is an inner (non-static) class, so each event also refers to the holder that created
     * it.
     */
    public class LocationPickEvent implements IMagicEvent{
        ShopLocationData data;

        public ShopLocationData getData() {
            return data;
        }

        public void setData(ShopLocationData data) {
            this.data = data;
        }
    }
}
