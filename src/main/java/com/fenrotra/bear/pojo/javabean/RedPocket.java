/*
 * Holds one red packet record: when it happened, a note, a status that tells income from expense,
 * and the amount text, with a plain accessor pair per field.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * One red packet record. status 0 is income, any other status an expense.
 */
public class RedPocket implements Serializable {
    private String createdAt;
    private String note;
    /**
     * Boxed, so comparing it with == against another Integer compares references; use equals, or
     * unbox it after a null check.
     */
    private Integer status;
    /**
     * Shown as sent.
     */
    private String price;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
