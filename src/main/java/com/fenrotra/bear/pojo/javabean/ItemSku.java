package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * The sellable SKU at a leaf of the specification tree, with its price.
 */
public class ItemSku implements Serializable {
    private Integer itemSkuId;
    private String salePrice;

    public Integer getItemSkuId() {
        return itemSkuId;
    }

    public void setItemSkuId(Integer itemSkuId) {
        this.itemSkuId = itemSkuId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
}
