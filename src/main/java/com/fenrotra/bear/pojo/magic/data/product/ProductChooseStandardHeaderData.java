/*
 * Carries one ProductData for the header row of the specification chooser, and bindHolder ties the
 * row to ProductChooseStandardHeaderViewHolder. The product is kept by reference, with no copy,
 * and is null until setProductData is called.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductChooseStandardHeaderViewHolder;

/**
 * 选择规格: the product above the specification lists.
 */
public class ProductChooseStandardHeaderData implements IBaseData {

    private ProductData productData;

    public ProductData getProductData() {
        return productData;
    }

    public void setProductData(ProductData productData) {
        this.productData = productData;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductChooseStandardHeaderViewHolder.class;
    }
}
