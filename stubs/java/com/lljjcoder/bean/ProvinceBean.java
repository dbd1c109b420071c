/*
 * Stand-in for the citypicker library (com.lljjcoder), which no registry here serves: written
 * from the app's calls alone.
 */
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A province and its cities; it prints as its name.
 */
public class ProvinceBean {

    private final String name;
    private final List<CityBean> cityList = new ArrayList<>();

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
