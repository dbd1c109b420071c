/*
 * Shows one product row of an order list. bindData accepts only an OrderListProductItemData, loads
 * the product image through FrescoUtils, and writes the quantity and title into the views that the
 * matching _ViewBinding class assigns.
 */
package com.fenrotra.bear.pojo.magic.holder.order.list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.order.list.OrderListProductItemData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.utils.FrescoUtils;

public class OrderListProductItemViewHolder extends BearBaseHolder {

    @BindView(R.id.item_order_list_product_item_view_img)
    SimpleDraweeView img;

    @BindView(R.id.item_order_list_product_item_view_title)
    TextView title;

    @BindView(R.id.item_order_list_product_item_view_sum)
    TextView sum;

    OrderListProductItemData data;

    public OrderListProductItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData item, int position) {
        // This is an exact class comparison, so subclasses and any other item type are skipped and
        // the views keep what they showed.
        if (item.getClass() == OrderListProductItemData.class) {
            data = (OrderListProductItemData) item;
            ProductData product = data.getProductData();
            FrescoUtils.loadUrl(img, product.getImageUrl());
            // The quantity is prefixed with a lowercase x, so a number of 3 displays as x3.
            bindWidget(sum, "x"+product.getNumber());
            bindWidget(title, product.getTitle());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_list_product_item_view;
    }
}
