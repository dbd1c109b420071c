/*
 * Holds the user's id and the name, phone, address and note entered for a cooperation request,
 * each stored as given with no checks.
 */
package com.fenrotra.bear.pojo.dto.request.cooperate;

import java.io.Serializable;

/**
 * The body of a cooperation request.
 */
public class CooperateRequest implements Serializable {
    /**
     * Boxed, so a request built without it carries null; phone is free text and is not validated
     * here.
     */
    private Integer userId;
    private String name;
    private String phone;
    private String address;
    private String note;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
