/*
 * Holds the header of a shop detail page as one list row: picture, name, offer line, address,
 * distance, star level, phone and per-person price. Each field is a plain value kept as given, and
 * bindHolder names BrandTitleViewHolder as the holder for the row. The numbers are boxed, so any
 * of them can be null when it was never set.
 */
package com.fenrotra.bear.pojo.magic.data.brand;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.brand.BrandTitleViewHolder;

/**
 * 商家详情: the shop header.
 */
public class BrandTitleData implements IBaseData {

    /**
     * The shop's id.
     */
    private Integer id;

    private String imgUrl;

    private String title;

    /**
     * The offer line under the name.
     */
    private String desc;

    private String location;

    /**
     * Kilometres from the member.
     */
    private Float distance;

    /**
     * Stars, 0 to 5.
     */
    private Float shopLevel;

    private String phone;

    /**
     * Price per person.
     */
    private Float shopPrice;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Null when no distance was set, so check it before unboxing or formatting it, or a
     * NullPointerException follows.
     */
    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public Float getShopLevel() {
        return shopLevel;
    }

    /**
     * The setter stores any value as given, so a level outside 0 to 5 is kept unchanged.
     */
    public void setShopLevel(Float shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Float getShopPrice() {
        return shopPrice;
    }

    /**
     * Null when not set, like the other boxed numbers here.
     */
    public void setShopPrice(Float shopPrice) {
        this.shopPrice = shopPrice;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return BrandTitleViewHolder.class;
    }
}
