/*
 * Describes one brand for display: its main image, name, description and item count, each set and
 * read through a plain accessor pair.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * A brand and the number of its items.
 */
public class Brand implements Serializable {
    private String brandMainImgUrl;
    private String brandName;
    private String brandDesc;
    /**
     * Boxed count, so it stays null rather than 0 when no value was set, and code that shows it
     * must handle null.
     */
    private Integer itemNum;

    public String getBrandMainImgUrl() {
        return brandMainImgUrl;
    }

    public void setBrandMainImgUrl(String brandMainImgUrl) {
        this.brandMainImgUrl = brandMainImgUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandDesc() {
        return brandDesc;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    public Integer getItemNum() {
        return itemNum;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }
}
