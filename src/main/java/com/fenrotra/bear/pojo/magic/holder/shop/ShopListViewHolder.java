/*
 * Fills a shop list row from a ShopDetail: image, name, keyword, price per person, address,
 * distance and star rating. A StarView is wrapped around the bound star container on each bind. A
 * click on the row routes to the shop page with the shop id.
 */
package com.fenrotra.bear.pojo.magic.holder.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.javabean.ShopDetail;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.view.StarView;

public class ShopListViewHolder extends BearBaseHolder {
    ShopDetail data;

    @BindView(R.id.item_shop_list_view_img)
    SimpleDraweeView img;
    @BindView(R.id.item_shop_list_view_title)
    TextView title;
    @BindView(R.id.item_shop_list_view_class)
    TextView subTitle;
    @BindView(R.id.item_shop_list_view_price)
    TextView price;
    @BindView(R.id.item_shop_list_view_location)
    TextView location;
    @BindView(R.id.item_shop_list_view_distance)
    TextView distance;
    @BindView(R.id.item_shop_list_view_star)
    View view;
    /**
     * Not bound by ButterKnife. It is recreated from the view field on every bind.
     */
    StarView starView;

    public ShopListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        // This uses instanceof, unlike the exact class checks in the other holders, so subclasses
        // of ShopDetail are accepted too.
        if (iBaseData instanceof ShopDetail){
            starView = new StarView(view);

            data = (ShopDetail) iBaseData;
            // If the shop is null, no view is written, but the click listener below is still
            // installed.
            if (data.getShop() != null){
                FrescoUtils.loadUrl(img, data.getShop().getShopImageUrl());
                bindWidget(title, data.getShop().getName());
                bindWidget(subTitle, data.getShop().getKeyword());
                if (data.getShop().getShopPrice() != null){
                    // For example, a price of 12.5 shows as "¥ 12.50/人".
                    bindWidget(price, String.format("¥ %.2f/人", data.getShop().getShopPrice()));
                }
                else {
                    // A null price gives this literal, which has one decimal where a real price
                    // has two.
                    bindWidget(price, "¥ 0.0/人");
                }
                bindWidget(location, data.getShop().getAdress());
                // A null distance becomes 0 and shows as "0.00 km". A value of 3.456 is narrowed
                // to float and shows as "3.46 km".
                bindWidget(distance, String.format("%.2f km", data.getDistance() == null? 0F : data.getDistance().floatValue()));

                // With no star level, setStar is not called, so the fresh StarView keeps its
                // initial state.
                if (data.getShop().getStarLevel() != null){
                    starView.setStar(data.getShop().getStarLevel());
                }
            }

            // The lambda reads the data field when the click happens, so it acts on whichever item
            // was bound last.
            itemView.setOnClickListener(v->{
                if (data.getShop() == null){
                    return;
                }
                // The shop id is passed as a string extra named intent_shop_id to the /shop/main
                // route.
                ARouter.getInstance().build("/shop/main")
                        .withString("intent_shop_id", String.valueOf(data.getShop().getShopId()))
                        .navigation();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_list_view;
    }
}
