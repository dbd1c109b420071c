/*
 * Shows the shop header row of an order list. bindData takes an OrderListShopItemData and, when it
 * carries a shop, loads the shop image and fills the title and description views with the shop's
 * name and getAdress value.
 */
package com.fenrotra.bear.pojo.magic.holder.order.list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.order.list.OrderListShopItemData;
import com.fenrotra.bear.utils.FrescoUtils;

public class OrderListShopItemViewHolder extends BearBaseHolder {

    @BindView(R.id.item_order_list_shop_item_view_img)
    SimpleDraweeView img;

    @BindView(R.id.item_order_list_shop_item_view_title)
    TextView tvTitle;

    @BindView(R.id.item_order_list_shop_item_view_desc)
    TextView tvDesc;


    OrderListShopItemData data;

    public OrderListShopItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData item, int position) {
        // Only the exact OrderListShopItemData class is handled, and any other item leaves the row
        // untouched.
        if (item.getClass() == OrderListShopItemData.class) {
            data = (OrderListShopItemData) item;
            // Without a shop nothing is written, so the views keep whatever they showed before.
            if(data.getShop()!=null){
                FrescoUtils.loadUrl(img, data.getShop().getShopImageUrl());
                bindWidget(tvTitle, data.getShop().getName());
                bindWidget(tvDesc, data.getShop().getAdress());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_list_shop_item_view;
    }
}
