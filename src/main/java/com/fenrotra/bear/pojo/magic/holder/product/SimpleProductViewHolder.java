/*
 * Shows one product row in a list. When bound to a ProductData, it loads the picture with Glide
 * and fills in the title, description, sale price, subsidy points and a struck-through market
 * price. It also installs a click handler. The click opens the product detail route with the item
 * id only when the status is 2. Any other status, including null, shows a toast instead. Data of
 * any other class is ignored, and the views keep what an earlier bind put in them.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.bear.view.MLImageView;

public class SimpleProductViewHolder extends BearBaseHolder {
    @BindView(R.id.item_simple_product_pic)
    MLImageView image;  //图片

    @BindView(R.id.item_simple_product_title)
    TextView title;     //标题

    @BindView(R.id.item_simple_product_desc)
    TextView subTitle;  //简介

    @BindView(R.id.item_simple_product_price)
    TextView price;     //零售价

    @BindView(R.id.item_simple_product_points)
    TextView points;    //补贴积分

    @BindView(R.id.item_simple_product_market_price)
    TextView market_price;  //市场价

    public SimpleProductViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {
        // The class is compared exactly, so a subclass of ProductData is not bound either.
        if (baseData.getClass() == ProductData.class) {
            ProductData data = (ProductData) baseData;
            //商品图片
            Glide.with(BearApplication.getInstance())
                    .load(data.getImgUrl())
                    .into(image);
            bindWidget(title, data.getTitle());
            bindWidget(subTitle, data.getSubTitle());
            bindWidget(price, data.getSalePrice());
            // Formats the points with two decimals. For example, 3.5 becomes "+补贴3.50积分".
            bindWidget(points, String.format("+补贴%.2f积分", data.getConvertIntegral()));
            // OR-ing adds the strike-through bit and keeps the existing paint flags. Setting it
            // again on a recycled view changes nothing.
            market_price.setPaintFlags(market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //中间划线
            bindWidget(market_price, data.getMarketPrice());

            // The lambda captures the data of this bind. Each rebind replaces the listener, so a
            // click acts on the item currently shown.
            itemView.setOnClickListener(v -> {
                // Checking for null first keeps the comparison from unboxing a null status.
                if(data.getStatus() != null && data.getStatus() == 2){
                    // The item id is passed as a string under the key "intent_item_id".
                    ARouter.getInstance().build("/product/detail")
                            .withString("intent_item_id", String.valueOf(data.getItemId()))
                            .navigation();
                } else {
                    ToastUtils.showToast("商品已下架");
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_simple_product;
    }
}
