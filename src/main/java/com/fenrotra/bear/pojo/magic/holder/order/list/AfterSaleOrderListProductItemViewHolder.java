/*
 * Draws one product inside an after-sale order row. It takes the ProductData wrapped by the order
 * holder and loads its image through FrescoUtils into the drawee view. It then writes price,
 * quantity, title and description into text views, whose fields are filled by the matching binding
 * class.
 */
package com.fenrotra.bear.pojo.magic.holder.order.list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.order.list.AfterSaleOrderListProductItemData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.utils.FrescoUtils;

public class AfterSaleOrderListProductItemViewHolder extends BearBaseHolder {

    @BindView(R.id.item_after_sale_order_list_item_view_img)
    SimpleDraweeView img;

    @BindView(R.id.item_after_sale_order_list_item_view_price)
    TextView price;

    @BindView(R.id.item_after_sale_order_list_item_view_sum)
    TextView sum;

    @BindView(R.id.item_after_sale_order_list_item_view_title)
    TextView title;

    @BindView(R.id.item_after_sale_order_list_item_view_desc)
    TextView desc;

    public AfterSaleOrderListProductItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // The check needs an exact class match. Other row types and subclasses leave the views
        // untouched, so the row keeps whatever it showed before.
        if (data.getClass() == AfterSaleOrderListProductItemData.class) {
            ProductData productData = ((AfterSaleOrderListProductItemData) data).getProductData();
            FrescoUtils.loadUrl(img, productData.getImgUrl());
            // The prefixes are added here: a pay price of 12.5 shows as "￥ 12.5", and a number of
            // 3 shows as "x3".
            bindWidget(price, "￥ " + productData.getPayPrice());
            bindWidget(sum, "x" + productData.getNumber());
            bindWidget(title, productData.getTitle());
            bindWidget(desc, productData.getItemDesc());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_after_sale_order_list_product_item_view;
    }
}
