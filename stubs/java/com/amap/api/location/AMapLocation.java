/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which no registry here serves: the
 * device's location fix.
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * A location fix, or an error code when there is none. The address parts come from Android's
 * Geocoder and stay null when it knows no address for the place.
 */
public class AMapLocation extends Location {

    /**
     * Error codes: 0 means a fix.
     */
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_NO_PERMISSION = 12;
    public static final int ERROR_CODE_NO_FIX = 13;

    /**
     * Where the fix comes from: the GPS, or another provider.
     */
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_OTHER = 2;

    private int errorCode = LOCATION_SUCCESS;

    private String errorInfo = "success";

    private String country;

    private String province;

    private String city;

    private String district;

    private String street;

    private String streetNum;

    private String address;

    AMapLocation(Location fix, Address place) {
        super(fix);
        if (place != null) {
            country = place.getCountryName();
            province = place.getAdminArea();
            city = place.getLocality();
            district = place.getSubLocality();
            street = place.getThoroughfare();
            streetNum = place.getSubThoroughfare();
            address = place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : null;
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return LOCATION_SUCCESS == errorCode && "gps".equals(getProvider())
                ? LOCATION_TYPE_GPS : LOCATION_TYPE_OTHER;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Geocoder addresses carry no city or area code.
     */
    public String getCityCode() {
        return null;
    }

    public String getAdCode() {
        return null;
    }
}
