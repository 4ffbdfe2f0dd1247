// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation.TencentLocationListener): fixes and status changes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
