/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which no registry here serves: the
 * device's location fix.
 */
package com.amap.api.location;

/**
 * Receives each fix, or the error when there is none, on the main thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
