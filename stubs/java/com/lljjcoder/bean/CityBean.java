/*
 * Stand-in for the citypicker library (com.lljjcoder), which no registry here serves: written
 * from the app's calls alone.
 */
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A city and its districts; it prints as its name.
 */
public class CityBean {

    private final String name;
    private final List<DistrictBean> cityList = new ArrayList<>();

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
