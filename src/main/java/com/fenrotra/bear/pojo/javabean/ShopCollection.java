/*
 * Wraps a list of ShopListData under the name shop, stored by reference and null until setShop
 * runs.
 */
package com.fenrotra.bear.pojo.javabean;

import com.fenrotra.bear.pojo.magic.data.shop.ShopListData;

import java.util.List;

public class ShopCollection {

    private List<ShopListData> shop;

    public List<ShopListData> getShop() {
        return shop;
    }

    public void setShop(List<ShopListData> shop) {
        this.shop = shop;
    }

}
