// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation.TencentLocation): a location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {

    String getCity();

    double getLatitude();

    double getLongitude();
}
