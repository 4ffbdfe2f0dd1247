/*
 * Application subclass that, at startup, resolves each host name in HkConstant.array to an IP
 * address on a background thread and collects the distinct results in a shared static list, which
 * VideoPlay passes to addHostAndLogin. It also keeps a static instance and a static voice flag;
 * when that flag is set, VideoPlay's status handling does not open sessions.
 */
package com.example.videolibra.video;

import android.app.Application;
import android.util.Log;

import com.example.videolibra.video.camera.HkConstant;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModuleApplication extends Application {

    public static ModuleApplication moduleInstance;

    @Override
    public void onCreate() {
        // Resolution starts before super.onCreate, and the list fills asynchronously, so a reader
        // may see it partly filled.
        initCameraIpAdd();
        moduleInstance = this;
        super.onCreate();
    }


    public static ModuleApplication getInstance() {

        if (null == moduleInstance) {
            moduleInstance = new ModuleApplication();
        }
        return moduleInstance;
    }

    //重线程获取摄像头IP
    public static List<String> appList = new CopyOnWriteArrayList<>();
    public static boolean isVoice = false;

    public static void initCameraIpAdd() {
        // Cleared on the calling thread; the worker then appends to a thread-safe list.
        appList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < HkConstant.array.length; i++) {
                    String s = HkConstant.array[i];
                    Log.e("fsh_11", s);
                    String address = GetNetAddress(s);
                    // An unresolvable host yields an empty string, which is skipped; every
                    // value is added only once.
                    if (!address.isEmpty() && !appList.contains(address)) {
                        appList.add(address);
                    }
                }
            }
        }).start();
    }

    /**
     * Returns the resolved address text, or an empty string when the name cannot be resolved.
     */
    public static String GetNetAddress(String url) {
        String address = "";
        try {
            address = InetAddress.getByName(url).getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();

        }
        return address;
    }

}
