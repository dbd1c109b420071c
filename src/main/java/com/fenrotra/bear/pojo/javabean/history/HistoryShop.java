/*
 * Keeps a few fields of a viewed shop for the history list: id, name, address and image, each with
 * a plain getter and setter.
 */
package com.fenrotra.bear.pojo.javabean.history;

import java.io.Serializable;

/**
 * A viewed shop as kept in the view history, under the server's snake_case names.
 */
public class HistoryShop implements Serializable {
    /**
     * The underscore names carry into the accessors, so the bean properties are shop_id and
     * shop_image_url, and renaming a field changes the name that any name-based mapping uses.
     */
    private Integer shop_id;
    private String name;
    private String address;
    private String shop_image_url;

    public Integer getShop_id() {
        return shop_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShop_image_url() {
        return shop_image_url;
    }

    public void setShop_image_url(String shop_image_url) {
        this.shop_image_url = shop_image_url;
    }
}
