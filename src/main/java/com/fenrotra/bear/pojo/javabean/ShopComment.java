package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * A comment on a shop: sent by the app as the request body and read back in shop details.
 * hidden is 1 for a comment that shows its author and 0 for an anonymous one.
 */
public class ShopComment implements Serializable {
    private Integer shopId;
    private Integer userId;
    private String comment;
    private Integer hidden;
    private Float shopLevel;
    private String userName;
    private String userImg;
    private String createAt;

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getHidden() {
        return hidden;
    }

    public void setHidden(Integer hidden) {
        this.hidden = hidden;
    }

    public Float getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(Float shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}
