/*
 * Product introduction row for the recycler that holds one ProductData and is drawn by
 * ProductViewIntroduceViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductViewIntroduceViewHolder;

/**
 * Description：商品介绍详情中的对应data
 */
public class ProductViewIntroduceData implements IBaseData {


    ProductData productData;

    /**
     * Creates an empty ProductData so getProductData is non-null unless setProductData is later
     * given null.
     */
    public ProductViewIntroduceData() {
        productData = new ProductData();
    }

    public ProductData getProductData() {
        return productData;
    }

    public void setProductData(ProductData productData) {
        this.productData = productData;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductViewIntroduceViewHolder.class;
    }
}
