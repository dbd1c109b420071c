/*
 * Gathers the fields of a comment on one ordered item: the text, title, item name and id, the
 * order it belongs to, attached image strings, the commenter's id, an ipAddr and a user phone.
 * Every field has a plain getter and setter, and nothing is derived or checked.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on one ordered item, sent as the request body.
 */
public class GoodsComment implements Serializable {
    private String note;
    private String title;
    private String itemName;
    private Integer userId;
    /**
     * The order id the item belongs to.
     */
    private String orderno;
    /**
     * The list is kept and returned as the same reference, so filling it after setImages still
     * changes what this comment carries.
     */
    private List<String> images;
    private Integer itemId;
    private String ipAddr;
    private String userPhone;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
