// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation.TencentLocationManager): plain stand-in that reports the location the settings give (system properties location.city, location.latitude, location.longitude), or a device with no fix when they are unset.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {

    private static TencentLocationManager sInstance;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    /**
     * Posts one result to the listener on the given looper: onLocationChanged with error 0 when
     * location.latitude and location.longitude are set (the fix does not move, so it is sent once),
     * otherwise onStatusUpdate saying GPS has no fix, and no location.
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        final String lat = System.getProperty("location.latitude");
        final String lng = System.getProperty("location.longitude");
        final String city = System.getProperty("location.city", "");
        new Handler(looper).post(() -> {
            if (lat == null || lng == null) {
                listener.onStatusUpdate("gps", 0, "定位失败，无法获取位置");
                return;
            }
            listener.onLocationChanged(new TencentLocation() {
                @Override
                public String getCity() {
                    return city;
                }

                @Override
                public double getLatitude() {
                    return Double.parseDouble(lat);
                }

                @Override
                public double getLongitude() {
                    return Double.parseDouble(lng);
                }
            }, TencentLocation.ERROR_OK, "OK");
        });
        return 0;
    }

    /** Stops updates to the listener; the fix here is sent once, so nothing more is pending. */
    public void removeUpdates(TencentLocationListener listener) {
    }
}
