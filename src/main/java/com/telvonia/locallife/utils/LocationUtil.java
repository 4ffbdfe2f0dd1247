/*
 * Reports whether location is on by asking the system LocationManager about two providers. Either
 * the GPS provider or the network provider being enabled is enough for true.
 */
package com.telvonia.locallife.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务 (GPS 或网络) 是否打开
 */
public class LocationUtil {

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
