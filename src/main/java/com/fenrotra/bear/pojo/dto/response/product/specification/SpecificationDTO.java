/*
 * Holds a product's parameter list and its Sku specification tree as two separate lists that
 * callers set and read directly; Java serialization needs the list objects and their elements to
 * be serializable too, which Sku is.
 */
package com.fenrotra.bear.pojo.dto.response.product.specification;

import com.fenrotra.bear.pojo.javabean.Sku;
import com.fenrotra.bear.pojo.javabean.SkuParam;

import java.io.Serializable;
import java.util.List;

public class SpecificationDTO implements Serializable {
    private List<SkuParam> itemParam;
    /**
     * Top-level Sku entries; each may carry child Sku nodes, so this is the root of a tree.
     */
    private List<Sku> specifications;

    public List<Sku> getSpecifications() {
        return specifications;
    }

    public List<SkuParam> getItemParam() {
        return itemParam;
    }

    public void setItemParam(List<SkuParam> itemParam) {
        this.itemParam = itemParam;
    }

    public void setSpecifications(List<Sku> specifications) {
        this.specifications = specifications;
    }
}
