/*
 * Stand-in for the citypicker library (com.lljjcoder), which no registry here serves: written
 * from the app's calls alone.
 */
package com.lljjcoder.bean;

/**
 * A district; it prints as its name.
 */
public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
