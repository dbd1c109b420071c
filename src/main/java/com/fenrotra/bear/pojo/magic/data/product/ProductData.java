package com.fenrotra.bear.pojo.magic.data.product;

import android.text.TextUtils;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.SimpleProductViewHolder;

import java.math.BigDecimal;

/**
 * 商品: the product as listed and shown, also a cart line and an order item.
 */
public class ProductData implements IBaseData {

    private Integer itemId;

    /**
     * The chosen SKU; the product can be bought once it is set.
     */
    private String itemSkuId;

    private String itemSkuParamId;

    /**
     * Names of the chosen specification values.
     */
    private String skuParmName;

    private String title;

    private String subTitle;

    /**
     * Image as product detail and cart send it.
     */
    private String imgUrl;

    /**
     * Image as order lists and order status send it.
     */
    private String imageUrl;

    private String salePrice;

    private String marketPrice;

    /**
     * Price of the chosen SKU; null while no SKU is chosen.
     */
    private String itemPrice;

    /**
     * Price of one piece as paid.
     */
    private String payPrice;

    /**
     * What red packets and points take off this line; "0" until worked out.
     */
    private String deductPrice = "0";

    /**
     * Points one piece may use.
     */
    private Float convertIntegral;

    /**
     * Pieces bought; 1 unless changed.
     */
    private Integer number = 1;

    /**
     * 2 on sale.
     */
    private Integer status;

    /**
     * 2 on sale, so it may be bought again.
     */
    private Integer itemStatus;

    private Integer shopId;

    /**
     * The seller, which order groups are keyed by.
     */
    private Integer sellId;

    private String orderId;

    /**
     * On an order's item: 1 may be commented on.
     */
    private Integer comentstatus;

    private String itemDesc;

    /**
     * Detail page as HTML.
     */
    private String detailDesc;

    private String serviceGuarantee;

    private ProductBrandInfoData brand;

    /**
     * Points used on this line while an order is placed.
     */
    private Float usedIntegral;

    /**
     * Red-packet money used on this line while an order is placed.
     */
    private BigDecimal usedCoupon;

    /**
     * 1 when the line comes from an existing order.
     */
    private Integer isOrderDetail;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getItemSkuId() {
        return itemSkuId;
    }

    public void setItemSkuId(String itemSkuId) {
        this.itemSkuId = itemSkuId;
    }

    public String getItemSkuParamId() {
        return itemSkuParamId;
    }

    public void setItemSkuParamId(String itemSkuParamId) {
        this.itemSkuParamId = itemSkuParamId;
    }

    public String getSkuParmName() {
        return skuParmName;
    }

    public void setSkuParmName(String skuParmName) {
        this.skuParmName = skuParmName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getDeductPrice() {
        return deductPrice;
    }

    public void setDeductPrice(String deductPrice) {
        this.deductPrice = deductPrice;
    }

    public Float getConvertIntegral() {
        return convertIntegral;
    }

    public void setConvertIntegral(Float convertIntegral) {
        this.convertIntegral = convertIntegral;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getSellId() {
        return sellId;
    }

    public void setSellId(Integer sellId) {
        this.sellId = sellId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getComentstatus() {
        return comentstatus;
    }

    public void setComentstatus(Integer comentstatus) {
        this.comentstatus = comentstatus;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public String getServiceGuarantee() {
        return serviceGuarantee;
    }

    public void setServiceGuarantee(String serviceGuarantee) {
        this.serviceGuarantee = serviceGuarantee;
    }

    public ProductBrandInfoData getBrand() {
        return brand;
    }

    public void setBrand(ProductBrandInfoData brand) {
        this.brand = brand;
    }

    public Float getUsedIntegral() {
        return usedIntegral;
    }

    public void setUsedIntegral(Float usedIntegral) {
        this.usedIntegral = usedIntegral;
    }

    public BigDecimal getUsedCoupon() {
        return usedCoupon;
    }

    public void setUsedCoupon(BigDecimal usedCoupon) {
        this.usedCoupon = usedCoupon;
    }

    public Integer getIsOrderDetail() {
        return isOrderDetail;
    }

    public void setIsOrderDetail(Integer isOrderDetail) {
        this.isOrderDetail = isOrderDetail;
    }

    /**
     * Whether it can be bought as it is: a SKU has been chosen.
     */
    public boolean isLegal() {
        return !TextUtils.isEmpty(itemSkuId);
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return SimpleProductViewHolder.class;
    }
}
