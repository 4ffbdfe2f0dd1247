package com.telvonia.locallife.utils.Location;

import android.app.Activity;
import android.os.Looper;

import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.HashMap;
import java.util.Map;

public class TencentLoactionUtils {

    private static TencentLoactionUtils ourInstance = new TencentLoactionUtils();

    public static TencentLoactionUtils getInstance() {
        return ourInstance;
    }

    private TencentLoactionUtils() {
    }

    /**
     * Each call registers another listener. That listener keeps firing every 10 s until the first
     * successful fix, then removes itself.
     */
    public void StartTencentLoaction(Activity context){
        // 获取实例
        final TencentLocationManager locationManager = TencentLocationManager.getInstance(context);

        TencentLocationRequest request = TencentLocationRequest.create();
        request.setAllowGPS(true);//允许使用gps
        request.setAllowDirection(true);//返回方向和速度
        request.setIndoorLocationMode(true);//室内定位支持
        // 10000 ms, so with continuous updates a fix arrives about every 10 s.
        request.setInterval(10000);//定位间隔（毫秒）
        request.setRequestLevel(3);//定位请求级别

//监听定位
        locationManager.requestLocationUpdates(request, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                //定位缓存本地
                MMKVUtil.setStringKv("cityName",tencentLocation.getCity());
                MMKVUtil.setStringKv("LocationX", String.valueOf(tencentLocation.getLongitude()));
                MMKVUtil.setStringKv("LocationY", String.valueOf(tencentLocation.getLatitude()));
                if (i == TencentLocation.ERROR_OK) {
                    locationManager.removeUpdates(this);
                }
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        }, Looper.getMainLooper());//定位成功后停止

    }

    /**
     * 返回的 Map 在定位回调到来后才会被填充
     */
    public Map<String, String> getLocation(Activity context){
        // The map is empty when this method returns. The listener fills it later on the main
        // thread when the first successful fix arrives, so read it only on the main thread.
        final Map<String,String> location = new HashMap<>();
     // 获取实例
        final TencentLocationManager locationManager = TencentLocationManager.getInstance(context);

        TencentLocationRequest request = TencentLocationRequest.create();
        request.setAllowGPS(true);//允许使用gps
        request.setAllowDirection(true);//返回方向和速度
        request.setIndoorLocationMode(true);//室内定位支持
        request.setInterval(10000);//定位间隔（毫秒）
        request.setRequestLevel(3);//定位请求级别

//监听定位
        locationManager.requestLocationUpdates(request, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                location.put("LocationX", String.valueOf(tencentLocation.getLongitude()));
                location.put("LocationY",String.valueOf(tencentLocation.getLatitude()));
                if (i == TencentLocation.ERROR_OK) {
                    locationManager.removeUpdates(this);
                }
            }
            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        }, Looper.getMainLooper());//定位成功后停止
        // The map is returned before any fix arrives. Callers must handle missing "LocationX" and
        // "LocationY" keys.
        return location;
    }

}
