/*
 * Wraps one ProductData of an online order as a row of the order list, drawn by
 * OrderListProductItemViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.order.list;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.holder.order.list.OrderListProductItemViewHolder;

/**
 * 订单列表: one product of an online order.
 */
public class OrderListProductItemData implements IBaseData {

    private ProductData productData;

    /**
     * Stores the given reference as it is, so a null product reaches the holder unchanged.
     */
    public OrderListProductItemData(ProductData productData) {
        this.productData = productData;
    }

    public ProductData getProductData() {
        return productData;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderListProductItemViewHolder.class;
    }
}
