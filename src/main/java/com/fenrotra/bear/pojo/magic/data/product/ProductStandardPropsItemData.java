/*
 * One product attribute row for the recycler that carries either a Specification or a
 * ProductParam. Each one-argument constructor fills just one of them and leaves the other null,
 * and both kinds share ProductStandardPropsItemViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.ProductParam;
import com.fenrotra.bear.pojo.javabean.Specification;
import com.fenrotra.bear.pojo.magic.holder.product.ProductStandardPropsItemViewHolder;

/**
 * Description：商品属性data，不同的Item View模式
 */
public class ProductStandardPropsItemData implements IBaseData {

    /**
     * Package-private; with the no-argument constructor both start null until a setter fills one.
     */
    ProductParam productParam;
    Specification specification;

    public ProductStandardPropsItemData() {
    }

    public ProductStandardPropsItemData(Specification specification) {
        this.specification = specification;
    }

    public ProductStandardPropsItemData(ProductParam productParam) {
        this.productParam = productParam;
    }

    public Specification getSpecification() {
        return specification;
    }

    public void setSpecification(Specification specification) {
        this.specification = specification;
    }

    public ProductParam getProductParam() {
        return productParam;
    }

    public void setProductParam(ProductParam productParam) {
        this.productParam = productParam;
    }

    /**
     * Returns the same holder whichever field is set, so that holder is handed rows where either
     * field may be null.
     */
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductStandardPropsItemViewHolder.class;
    }
}
