package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * A red packet of the user. ptype is "cost", "share" or "advert"; price is shown as sent.
 */
public class Coupon implements Serializable {
    private String price;
    private String ptype;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }
}
