/*
 * Shows a product's title, subtitle, sale price, bonus points and struck-through market price, all
 * taken from the ProductData inside ProductViewIntroduceData. A tap on the service view opens the
 * service introduction screen through ARouter.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.product.ProductViewIntroduceData;

public class ProductViewIntroduceViewHolder extends BearBaseHolder {

    /**
     * 产品名称
     */
    @BindView(R.id.item_product_introduce_product_name)
    TextView title;

    /**
     * 产品描述
     */
    @BindView(R.id.item_product_introduce_product_desc)
    TextView desc;

    /**
     * 价格
     */
    @BindView(R.id.item_product_introduce_currency_price)
    TextView price;

    /**
     * 赠送积分
     */
    @BindView(R.id.item_product_introduce_points_obtain)
    TextView points;

    /**
     * 原价
     */
    @BindView(R.id.item_product_introduce_real_price)
    TextView originPrice;


    public ProductViewIntroduceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {

        if (data.getClass() == ProductViewIntroduceData.class) {

            // The product must be non-null here, because its getters are called directly.
            ProductData dataData = ((ProductViewIntroduceData) data).getProductData();

            bindWidget(title, dataData.getTitle());
            bindWidget(desc, dataData.getSubTitle());
            bindWidget(price, dataData.getSalePrice());

            if (dataData.getConvertIntegral() != null) {
                // Formats with two decimals, so 5.0 becomes "+5.00积分". A null value blanks the
                // text instead, so a reused row does not keep the old points.
                points.setText(String.format("+%.2f积分", dataData.getConvertIntegral()));
            } else {
                points.setText("");
            }

            if (dataData.getMarketPrice() != null) {
                bindWidget(originPrice, dataData.getMarketPrice());
            } else {
                // The price is blanked rather than left alone, so a recycled row does not keep the
                // previous product's price.
                originPrice.setText("");
            }
            // Applied on every bind, even when the price is blank; the paint's other flags stay.
            originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 原价设置中划线
        }
    }

    @OnClick(R.id.item_product_introduce_service_view)  // 服务介绍
    public void skipServiceIntroduce() {
        // Navigation uses a route path string; this call passes no product data to the target
        // screen.
        ARouter.getInstance()
                .build("/product/service_introduce")
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_introduce;
    }

}
