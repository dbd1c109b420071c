/*
 * Holds the fields of an ad to publish: its class tag, text, images, the red packet amount and how
 * many packets it is split into, the city and a shareId. Every field is an object type, so any of
 * them can be null until set.
 */
package com.fenrotra.bear.pojo.dto.request.ad;

import java.io.Serializable;
import java.util.List;

/**
 * The body that publishes an ad. pay_price keeps the server's name.
 */
public class AnnounceAdRequest implements Serializable {
    /**
     * The tag id is sent as a string, not a number.
     */
    private String advertTagId;
    private String title;
    private String note;
    private String context;
    /**
     * A list of strings; the list object passed in is stored as is.
     */
    private List<String> images;
    /**
     * How many red packets pay_price is split into.
     */
    private Integer number;
    /**
     * Kept as a string, so the amount goes out exactly as set, with no float conversion.
     */
    private String pay_price;
    private String ptype;
    private String cityName;
    private String shareId;

    public String getAdvertTagId() {
        return advertTagId;
    }

    public void setAdvertTagId(String advertTagId) {
        this.advertTagId = advertTagId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Returns the boxed value; unboxing it to int throws NullPointerException when it was never
     * set.
     */
    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
