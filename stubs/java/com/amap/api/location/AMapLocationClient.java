/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which no registry here serves: the
 * device's location fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * While started, hands the listener the newest fix that Android's LocationManager holds, once at
 * the start and then once every interval; with no fix it hands an error code instead.
 */
public class AMapLocationClient {

    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private AMapLocationListener listener;

    private AMapLocationClientOption option = new AMapLocationClientOption();

    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            handler.postDelayed(this, option.getInterval());
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * This stub only reads the last fix each Android provider already holds and never asks for a
     * new one. AMap's SDK obtains fixes by its own positioning, so here a device with no cached
     * fix always gets ERROR_CODE_NO_FIX.
     */
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(false)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_NO_PERMISSION, "no location permission");
        }
        if (newest == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_NO_FIX, "no location fix on this device");
        }
        return new AMapLocation(newest, place(newest));
    }

    private Address place(Location fix) {
        if (!Geocoder.isPresent()) return null;
        try {
            List<Address> places = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return places == null || places.isEmpty() ? null : places.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
