/*
 * Fills a shop header from BrandTitleData: a banner image, text fields passed through bindWidget,
 * a star rating drawn by StarView on a plain view, and a price and a distance formatted from
 * numbers. A null level, price or distance becomes 0 so the header still shows, giving 0 stars, "¥
 * 0.00/人" and "0.00 km".
 */
package com.fenrotra.bear.pojo.magic.holder.brand;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.brand.BrandTitleData;
import com.fenrotra.bear.utils.FrescoUtils;
import com.fenrotra.bear.view.StarView;

/**
 * Header of a shop's page: banner, name, offer, stars, price per person, address, distance and
 * phone.
 */
public class BrandTitleViewHolder extends BearBaseHolder {

    @BindView(R.id.item_brand_title_view_img)
    SimpleDraweeView img;

    @BindView(R.id.item_brand_title_view_title)
    TextView tvTitle;

    @BindView(R.id.item_brand_title_view_desc)
    TextView tvDesc;

    /**
     * Bound as a plain View because StarView wraps it on each bind to draw the rating.
     */
    @BindView(R.id.item_brand_title_view_star)
    View viewStar;

    @BindView(R.id.item_brand_title_view_price)
    TextView tvPrice;

    @BindView(R.id.item_brand_title_view_location)
    TextView tvLocation;

    @BindView(R.id.item_brand_title_view_distance)
    TextView tvDistance;

    @BindView(R.id.item_brand_title_view_phone)
    TextView tvPhone;

    public BrandTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Matches the exact class only; any other data leaves the header as it was.
        if (data.getClass() == BrandTitleData.class) {
            BrandTitleData d = (BrandTitleData) data;
            FrescoUtils.loadUrl(img, d.getImgUrl());
            bindWidget(tvTitle, d.getTitle());
            bindWidget(tvDesc, d.getDesc());
            // A null shop level shows 0 stars. A new StarView wraps viewStar on every bind.
            new StarView(viewStar).setStar(d.getShopLevel() == null ? 0 : d.getShopLevel());
            // %.2f rounds to two decimals, so a price of 38.5 shows as "¥ 38.50/人".
            bindWidget(tvPrice, String.format("¥ %.2f/人", d.getShopPrice() == null ? 0F : d.getShopPrice()));
            bindWidget(tvLocation, d.getLocation());
            // The distance is handled the same way, so 1.234 shows as "1.23 km". The text always
            // ends in " km", whatever the data holds.
            bindWidget(tvDistance, String.format("%.2f km", d.getDistance() == null ? 0F : d.getDistance()));
            bindWidget(tvPhone, d.getPhone());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_brand_title_view;
    }
}
