/*
 * Pairs the user's id with the list of ProductData entries to add to the cart.
 */
package com.fenrotra.bear.pojo.dto.request.cart;

import com.fenrotra.bear.pojo.magic.data.product.ProductData;

import java.io.Serializable;
import java.util.List;

/**
 * The body that adds products to the user's cart.
 */
public class AddCartRequest implements Serializable {
    /**
     * Boxed, so it stays null until set.
     */
    private Integer userId;
    /**
     * The caller's list is stored as passed, not copied.
     */
    private List<ProductData> cartBeanList;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public List<ProductData> getCartBeanList() {
        return cartBeanList;
    }

    public void setCartBeanList(List<ProductData> cartBeanList) {
        this.cartBeanList = cartBeanList;
    }
}
