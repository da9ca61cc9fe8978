/*
 * Stand-in for AMap's location client (the class of this name in com.amap.api:location 5.5.0 asks
 * AMap's network location service; this one comes before the jar on the class path). Each
 * startLocation reports one fix on the main thread: the device's last known position
 * (LocationManager, GPS then network) where it has one, else the stand-in's home position, by
 * Suzhou's railway station.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final double HOME_LATITUDE = 31.3290;
    private static final double HOME_LONGITUDE = 120.6080;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(fix());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation fix() {
        Location last = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                last = last != null || manager == null ? last : manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                // no such provider, or no permission: try the next
            }
        }
        AMapLocation fix = new AMapLocation(last == null ? "lbs" : last.getProvider());
        fix.setLatitude(last == null ? HOME_LATITUDE : last.getLatitude());
        fix.setLongitude(last == null ? HOME_LONGITUDE : last.getLongitude());
        fix.setTime(System.currentTimeMillis());
        fix.setCity("苏州市");
        fix.setErrorCode(0);
        return fix;
    }
}
