/*
 * Serializable bean that bundles a Shop with its price, distance, star level, collection flag and
 * comment list; it only stores these values and computes none of them.
 */
package com.fenrotra.bear.pojo.javabean;

import com.fenrotra.bear.pojo.magic.data.shop.ShopCommentData;

import java.io.Serializable;
import java.util.List;

public class ShopDetail implements Serializable {
    private Shop shop;
    private Float shopPrice;
    /**
     * No unit is fixed or converted in this class.
     */
    private Float distance;
    private Float starLevel;
    /**
     * The accessors are getCollection and setCollection, so bean-style tools see a property named
     * collection rather than isCollection.
     */
    private Boolean isCollection;
    private List<ShopCommentData> shopComments;

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Float getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(Float shopPrice) {
        this.shopPrice = shopPrice;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public List<ShopCommentData> getShopComments() {
        return shopComments;
    }

    public void setShopComments(List<ShopCommentData> shopComments) {
        this.shopComments = shopComments;
    }

    public Float getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(Float starLevel) {
        this.starLevel = starLevel;
    }

    public Boolean getCollection() {
        return isCollection;
    }

    public void setCollection(Boolean collection) {
        isCollection = collection;
    }
}
