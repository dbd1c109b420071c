/*
 * Collects what a refund or return sends: the order, the user, the kind of request, a reason id, a
 * remark, the images, and the user's name, phone and address. No field is checked or defaulted
 * here, so any left unset stays null.
 */
package com.fenrotra.bear.pojo.dto.request.refund;

import java.io.Serializable;

/**
 * The body of a refund or return request. refundImags holds the image urls joined by commas;
 * type is "1" for a refund only and "2" for a return of the goods.
 */
public class RefundRequest implements Serializable {
    /**
     * The order id is a string, while the user id is a boxed Integer.
     */
    private String orderId;
    private Integer userId;
    private String type;
    /**
     * Id of the chosen refund reason, boxed so it may stay null.
     */
    private Integer refundReasonsSid;
    private String refundRemark;
    /**
     * For two images a.jpg and b.jpg the value is "a.jpg,b.jpg".
     */
    private String refundImags;
    private String refundUserName;
    private String refundUserPhone;
    private String refundUserAddress;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unboxing this to int throws NullPointerException if no reason was set.
     */
    public Integer getRefundReasonsSid() {
        return refundReasonsSid;
    }

    public void setRefundReasonsSid(Integer refundReasonsSid) {
        this.refundReasonsSid = refundReasonsSid;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public String getRefundImags() {
        return refundImags;
    }

    public void setRefundImags(String refundImags) {
        this.refundImags = refundImags;
    }

    public String getRefundUserName() {
        return refundUserName;
    }

    public void setRefundUserName(String refundUserName) {
        this.refundUserName = refundUserName;
    }

    public String getRefundUserPhone() {
        return refundUserPhone;
    }

    public void setRefundUserPhone(String refundUserPhone) {
        this.refundUserPhone = refundUserPhone;
    }

    public String getRefundUserAddress() {
        return refundUserAddress;
    }

    public void setRefundUserAddress(String refundUserAddress) {
        this.refundUserAddress = refundUserAddress;
    }
}
