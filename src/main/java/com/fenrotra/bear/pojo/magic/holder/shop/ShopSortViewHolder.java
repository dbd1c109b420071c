/*
 * Shows one option in a sort picker list: its text, coloured with the main colour when selected. A
 * click wraps the bound ShopSortData in a SortPickEvent and posts it with postEvent, so the
 * receiver can apply that sort option.
 */
package com.fenrotra.bear.pojo.magic.holder.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.shop.ShopSortData;

public class ShopSortViewHolder extends BearBaseHolder {
    ShopSortData data;

    @BindView(R.id.item_shop_sort_view_content)
    TextView tvContext;

    public ShopSortViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        // This is an exact class check; any other item leaves the row and its earlier listener as
        // they were.
        if (iBaseData.getClass() == ShopSortData.class){
            data = (ShopSortData) iBaseData;

            bindWidget(tvContext, data.getContent());

            // A null selected flag counts as unselected; checking for null first avoids a failure
            // when the Boolean is unboxed.
            if (data.getSelected() != null && data.getSelected() == true){
                tvContext.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
            }
            else {
                // The colour is reset to the title black in this branch, so a recycled row keeps
                // no highlight from the item it showed before.
                tvContext.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
            }

            // The data field is read when the click happens, so the event holds the item bound
            // most recently.
            itemView.setOnClickListener(v->{
                SortPickEvent event = new SortPickEvent();
                event.setData(data);
                postEvent(event);
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_sort_view;
    }

    /**
     * An inner class, so each event instance keeps a reference to the holder that posted it.
     */
    public class SortPickEvent implements IMagicEvent{
        ShopSortData data;

        public ShopSortData getData() {
            return data;
        }

        public void setData(ShopSortData data) {
            this.data = data;
        }
    }
}
