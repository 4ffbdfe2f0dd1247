// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation.TencentLocation): a location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {

    /** The error code onLocationChanged gets with a fix. */
    int ERROR_OK = 0;

    String getCity();

    double getLatitude();

    double getLongitude();
}
