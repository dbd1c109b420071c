/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which no registry here serves: the
 * device's location fix.
 */
package com.amap.api.location;

/**
 * How a client locates: the mode and the time between two fixes.
 */
public class AMapLocationClientOption {

    /**
     * Hight_Accuracy [sic] takes the newest fix of any provider, the GPS included.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
