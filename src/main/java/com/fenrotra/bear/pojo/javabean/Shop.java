/*
 * Holds one shop's details for display and lookup: id, name, keyword, note, two images, address,
 * contact numbers, user name, discount, average spend and star level. Each field has a plain
 * getter and setter with no checks, so values stay exactly as set, including null for any field
 * left unset.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * A shop. The spelling adress is the server's.
 */
public class Shop implements Serializable {
    private Integer shopId;
    private String name;
    private String keyword;
    private String note;
    private String shopImageUrl;
    private String bannerImgUrl;
    /**
     * Renaming this field or its accessors changes the bean property name from adress.
     */
    private String adress;
    /**
     * mobile and phone are separate fields, and neither is checked for format.
     */
    private String mobile;
    private String phone;
    private String userName;
    /**
     * The fraction paid, e.g. 0.85 for 15% off.
     */
    private Float discount;
    /**
     * Average spend per person.
     */
    private Float shopPrice;
    /**
     * Float star rating, kept as set, with no range enforced here.
     */
    private Float starLevel;

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Float getDiscount() {
        return discount;
    }

    /**
     * For example, a bill of 200 at discount 0.85 pays 200 × 0.85 = 170, and a value of 1 means no
     * discount. Float cannot hold 0.85 exactly, so money computed from it needs rounding.
     */
    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public Float getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(Float shopPrice) {
        this.shopPrice = shopPrice;
    }

    public Float getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(Float starLevel) {
        this.starLevel = starLevel;
    }
}
