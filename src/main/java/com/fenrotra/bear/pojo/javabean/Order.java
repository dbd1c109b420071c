/*
 * Serializable record of one sales order, held as flat fields plus nested line items, consignee
 * address, invoice data and shop. Amounts come in mixed types: totalPrice and payPrice are Strings
 * while the cash and point figures are boxed Floats, so arithmetic needs parsing or null checks
 * first. Only two getters change what they return: getOrderCommentStatus maps a missing status to
 * -1, and getWaybillNumber maps a missing number to an empty string. Every other getter returns
 * the field as stored, null included.
 */
package com.fenrotra.bear.pojo.javabean;

import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;

import java.io.Serializable;
import java.util.List;

/**
 * description:销售单
 */

public class Order implements Serializable{
    private String orderId;//流水号
    private Integer userId;
    private Float backIntegral;//返还积分
    private String ptype;
    private Integer shoppingAddressId;
    private String distributionType;
    private String payType;
    /**
     * Kept as a String, so no date parsing or time-zone handling happens in this class.
     */
    private String payTime;
    private Float backCash;//返还现金
    /**
     * Stored as text, unlike the Float cash fields, so adding it to postage or backCash needs
     * parsing first.
     */
    private String totalPrice;//商品总价格
    /**
     * Boxed Float like the other cash and point figures; it is null until set, and unboxing it
     * then throws.
     */
    private Float deductCash;
    private Float deductIntegral;
    private String payPrice;//实付金额
    /**
     * Only the id is held here; the full invoice details are carried separately in orderInvoice.
     */
    private Integer userInvoiceId;//发票
    private Integer sid;
    /**
     * Raw integer code; no values are defined or checked in this class.
     */
    private Integer status;
    private String tf;//冻结积分记录
    private String tg;//解冻积分记录
    /**
     * Timestamps are held as plain strings; any parsing or ordering is left to callers.
     */
    private String updatedAt;
    private String createdAt;
    private Float postage;//运费
    private Integer deleteFlag;//0未删除  1删除
    private List<ProductData> orderItemList;//订单商品信息
    private Address orderConsignee;
    private OrderDetailInvoiceInfoData orderInvoice;
    /**
     * Null means no value was set; getOrderCommentStatus reports that as -1, outside the 0 to 2
     * range listed beside the field.
     */
    private Integer orderCommentStatus;//0全部评论 1部分评论 2未评论
    private Shop shop;
    /**
     * Unlike the Float point fields this is an Integer, so it holds whole points only.
     */
    private Integer convertIntegral;//根据比例换算而后的积分，仅当payType类型为“Integral”时传该字段
    private String waybillNumber; //运单号
    private String cartType;//购物车类型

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

    public Float getBackIntegral() {
        return backIntegral;
    }

    public void setBackIntegral(Float backIntegral) {
        this.backIntegral = backIntegral;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public Integer getShoppingAddressId() {
        return shoppingAddressId;
    }

    public void setShoppingAddressId(Integer shoppingAddressId) {
        this.shoppingAddressId = shoppingAddressId;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Float getBackCash() {
        return backCash;
    }

    public void setBackCash(Float backCash) {
        this.backCash = backCash;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public Integer getUserInvoiceId() {
        return userInvoiceId;
    }

    public void setUserInvoiceId(Integer userInvoiceId) {
        this.userInvoiceId = userInvoiceId;
    }

    public Float getDeductIntegral() {
        return deductIntegral;
    }

    public void setDeductIntegral(Float deductIntegral) {
        this.deductIntegral = deductIntegral;
    }

    public Float getDeductCash() {
        return deductCash;
    }

    public void setDeductCash(Float deductCash) {
        this.deductCash = deductCash;
    }

    public Integer getSid() {
        return sid;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTf() {
        return tf;
    }

    public void setTf(String tf) {
        this.tf = tf;
    }

    public String getTg() {
        return tg;
    }

    public void setTg(String tg) {
        this.tg = tg;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Float getPostage() {
        return postage;
    }

    public void setPostage(Float postage) {
        this.postage = postage;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public List<ProductData> getOrderItemList() {
        return orderItemList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getOrderItemList.
     */
    public void setOrderItemList(List<ProductData> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public Address getOrderConsignee() {
        return orderConsignee;
    }

    public void setOrderConsignee(Address orderConsignee) {
        this.orderConsignee = orderConsignee;
    }

    public OrderDetailInvoiceInfoData getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(OrderDetailInvoiceInfoData orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public Integer getOrderCommentStatus() {
        // Example: with no stored status this yields -1, while a stored 1 is returned as 1, so
        // callers can switch on the result without a null check.
        return orderCommentStatus == null ? -1 : orderCommentStatus;
    }

    public void setOrderCommentStatus(Integer orderCommentStatus) {
        this.orderCommentStatus = orderCommentStatus;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Integer getConvertIntegral() {
        return convertIntegral;
    }

    public void setConvertIntegral(Integer convertIntegral) {
        this.convertIntegral = convertIntegral;
    }

    public String getWaybillNumber() {
        // Null is replaced by an empty string so the value can be shown or concatenated directly;
        // after setWaybillNumber(null) the getter reads back empty, not null.
        return waybillNumber == null ? "" : waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }
}
