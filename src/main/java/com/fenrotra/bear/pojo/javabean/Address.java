/*
 * Carries one consignee address split into name, phone, the three region names and the street
 * part. Each field has a plain getter and setter, with no validation or formatting.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * A consignee address of the user; an order also carries one as its consignee.
 */
public class Address implements Serializable {
    /**
     * Boxed id, so it is null until a value is set and must not be unboxed before then.
     */
    private Integer id;
    private String name;
    private String phone;
    /**
     * Province, city and district are kept as separate names, so a full address line has to join
     * them with the street part read from getAddress.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * The street part, without province, city and district.
     */
    private String address;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
