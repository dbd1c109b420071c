/*
 * Holds what the status block of an online order's detail page shows: the order's status and
 * consignee address, plus the order id, delivery type and waybill number that the logistics page
 * needs. It also holds the first product's picture and a ready-made count text. Each field is a
 * plain value kept as given, with no checks, and bindHolder names OrderDetailStatusViewHolder as
 * the holder for the row.
 */
package com.fenrotra.bear.pojo.magic.data.order;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.page.order.OrderDetailActivity;
import com.fenrotra.bear.pojo.javabean.Address;
import com.fenrotra.bear.pojo.magic.holder.order.OrderDetailStatusViewHolder;

/**
 * 订单详情: status and consignee of an online order, and what the logistics page needs.
 */
public class OrderDetailStatusData implements IBaseData {

    /**
     * Kept as a String, unlike the Integer ids of the other rows, so pass it on as text.
     */
    private String orderId;

    private String distributionType;

    private String waybillNumber;

    /**
     * Image of the order's first product.
     */
    private String imageUrl;

    /**
     * Text of the product count, e.g. "共 3 件".
     */
    private String goodsNum;

    /**
     * The enum declared in OrderDetailActivity, so this data class depends on that page class.
     */
    private OrderDetailActivity.Status status;

    private Address address;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    /**
     * Takes the finished display text, not a number, so format the count before setting it.
     */
    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public OrderDetailActivity.Status getStatus() {
        return status;
    }

    public void setStatus(OrderDetailActivity.Status status) {
        this.status = status;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderDetailStatusViewHolder.class;
    }
}
