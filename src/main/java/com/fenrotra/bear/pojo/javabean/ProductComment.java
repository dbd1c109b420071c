/*
 * Gathers a comment on a whole order: its text, a show flag, the user and order ids, a score and
 * xs, each set and read through a plain accessor pair.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * A comment on a whole order, sent as the request body. xs carries the images.
 */
public class ProductComment implements Serializable {
    private String note;
    /**
     * The boxed flag and numbers here default to null, not false or 0, so a field left unset stays
     * null and unboxing it throws NullPointerException.
     */
    private Boolean show;
    private Integer userId;
    private String orderId;
    private String xs;
    private Integer score;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getXs() {
        return xs;
    }

    public void setXs(String xs) {
        this.xs = xs;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
