/*
 * Draws the header of the specification chooser: product image, title, subtitle, a struck-through
 * reference price, and a sale price with a smaller points part. The product is cached in
 * productData, so a bind whose header has no product redraws the last product shown. Tapping the
 * close view posts a CloseEvent through postEvent to whoever handles the list's events.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductChooseStandardHeaderData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.utils.FrescoUtils;

public class ProductChooseStandardHeaderViewHolder extends BearBaseHolder {
    @BindView(R.id.item_product_choose_standard_header_view_image)
    SimpleDraweeView img;
    @BindView(R.id.item_product_choose_standard_header_view_product_name)
    TextView name;
    @BindView(R.id.item_product_choose_standard_header_view_product_desc)
    TextView desc;
    @BindView(R.id.item_product_choose_standard_header_view_price)
    TextView price;
    @BindView(R.id.item_product_choose_standard_header_view_price_market)
    TextView priceMarket;

    /**
     * Kept across binds and replaced only when new header data carries a product.
     */
    ProductData productData;

    public ProductChooseStandardHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == ProductChooseStandardHeaderData.class) {
            ProductChooseStandardHeaderData headerData = (ProductChooseStandardHeaderData) data;
            // With no product, the field keeps its value from an earlier bind. If there was no
            // earlier product it stays null, and nothing below is drawn.
            if (headerData == null || headerData.getProductData() == null) {
            } else {
                productData = headerData.getProductData();
            }
            if (productData != null) {
                FrescoUtils.loadUrl(img, productData.getImgUrl());
                bindWidget(name, productData.getTitle());
                bindWidget(desc, productData.getSubTitle());
                // setFlags replaces all of the paint's flags, keeping anti-aliasing and adding
                // strike-through to the reference price; it runs again on every bind.
                priceMarket.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                // Without an item price, the market price is the reference, and the sale price is
                // shown as given beside the points.
                if (productData.getItemPrice() == null) {
                    priceMarket.setText(String.format("市场价:￥%s", productData.getMarketPrice()));
                    // The three nested small tags render the points part well below the size of
                    // the price.
                    price.setText(Html.fromHtml(String.format("%s <small><small><small>+ %.2f积分</small></small></small>", productData.getSalePrice(), productData.getConvertIntegral())));
                } else {
                    priceMarket.setText(String.format("市场价:￥%s", productData.getItemPrice()));
                    // The item price arrives as a string, and parseFloat throws
                    // NumberFormatException if it is not numeric. The points are then subtracted,
                    // so "100" with 20 points shows 80.00 + 20.00 points.
                    float salePrice = Float.parseFloat(productData.getItemPrice());
                    salePrice = salePrice - productData.getConvertIntegral();
                    if (productData.getNumber() == null) {
                        price.setText(Html.fromHtml(String.format("%.2f <small><small><small>+ %.2f积分</small></small></small>", salePrice, productData.getConvertIntegral())));
                    } else {
                        price.setText(Html.fromHtml(String.format("%.2f <small><small><small>+ %.2f积分</small></small></small>", salePrice, productData.getConvertIntegral())));
                    }
                }
            }
        }
    }

    @OnClick(R.id.item_product_choose_standard_header_view_close)
    public void close() {
        // CloseEvent carries no data; its class alone tells the handler to close.
        postEvent(new CloseEvent());
    }

    public class CloseEvent implements IMagicEvent {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_choose_standard_header_view;
    }
}
