/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which no registry here serves: the
 * device's location fix.
 */
package com.amap.api.location;

/**
 * How a client locates: the time between two fixes. The client always takes the newest fix of any
 * provider, the GPS included, which is what the one mode asks for.
 */
public class AMapLocationClientOption {

    /**
     * Hight_Accuracy [sic]: the newest fix of any provider, the GPS included.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
