package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * An order paid at a shop. The app sets status and sends it back to change the order's status.
 */
public class OfflineOrder implements Serializable {
    private String orderId;
    private Float payPrice;
    private Integer status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Float payPrice) {
        this.payPrice = payPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
