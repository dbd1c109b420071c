/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which no registry here serves: the
 * device's location fix.
 */
package com.amap.api.location;

/**
 * A location fix.
 */
public class AMapLocation {

    private String city;

    public String getCity() {
        return city;
    }
}
