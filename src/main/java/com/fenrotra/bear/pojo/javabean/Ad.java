/*
 * Holds an ad as the server sends it: content, tag, publisher, counters, red packet amounts,
 * status and timestamps, with nested Tag and Publisher beans. GetAdDetailResponse.ObjBean extends
 * it with a collection flag. Every numeric field is boxed, so an absent value reads as null rather
 * than zero.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * An ad with its red packet: payPrice is shared among totalNum takers, and surplusNum and
 * surplusPrice are what is left of them.
 */
public class Ad implements Serializable {
    private Integer id;
    private String title;
    private String note;
    private String context;
    /**
     * Stored as passed, not copied; Java serialization of the ad also needs the list
     * implementation to be Serializable.
     */
    private List<String> images;
    /**
     * Tag and Publisher implement Serializable because Java serialization of an Ad fails on any
     * non-transient field whose object is not serializable.
     */
    private Tag tag;
    private Publisher publisher;
    /**
     * collectNum and readNum are plain counters as received; nothing here increments them.
     */
    private Integer collectNum;
    private Integer readNum;
    /**
     * Spelled as the server sends it (see HistoryAd.releted_item_num).
     */
    private Integer reletedItemNum;
    /**
     * Example: with totalNum 5 and two packets taken, surplusNum reads 3; both values come from
     * the server, and nothing here updates them.
     */
    private Integer totalNum;
    private Integer surplusNum;
    /**
     * payPrice and surplusPrice are boxed Float amounts; unboxing one that was never set throws
     * NullPointerException.
     */
    private Float payPrice;
    private Float surplusPrice;
    /**
     * A bare Integer code, with no constants defined for it here.
     */
    private Integer status;
    /**
     * Both timestamps are kept as the strings received; no parsing happens in this class.
     */
    private String createdAt;
    private String updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public Integer getReadNum() {
        return readNum;
    }

    public void setReadNum(Integer readNum) {
        this.readNum = readNum;
    }

    public Integer getReletedItemNum() {
        return reletedItemNum;
    }

    public void setReletedItemNum(Integer reletedItemNum) {
        this.reletedItemNum = reletedItemNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(Integer surplusNum) {
        this.surplusNum = surplusNum;
    }

    public Float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Float payPrice) {
        this.payPrice = payPrice;
    }

    public Float getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(Float surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The class tag the ad was published under.
     */
    public static class Tag implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The member who published the ad.
     */
    public static class Publisher implements Serializable {
        private String name;
        /**
         * A string, null when absent.
         */
        private String headPic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }
    }
}
