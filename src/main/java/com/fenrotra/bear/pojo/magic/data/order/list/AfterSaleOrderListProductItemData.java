/*
 * Wraps one ProductData as a row of the after-sale order list, drawn by
 * AfterSaleOrderListProductItemViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.order.list;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.holder.order.list.AfterSaleOrderListProductItemViewHolder;

/**
 * 售后列表: one product of an after-sale order.
 */
public class AfterSaleOrderListProductItemData implements IBaseData {

    /**
     * Set once through the constructor with no setter; OrderListProductItemData wraps the same
     * type and differs only in the holder it names.
     */
    private ProductData productData;

    public AfterSaleOrderListProductItemData(ProductData productData) {
        this.productData = productData;
    }

    public ProductData getProductData() {
        return productData;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return AfterSaleOrderListProductItemViewHolder.class;
    }
}
