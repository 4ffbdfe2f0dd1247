/*
 * Integer codes that the app uses to tell network results, screen actions and permission requests
 * apart. All eleven values are distinct, so any of them can be compared against the others without
 * clashing.
 */
package com.telvonia.locallife.config;

/**
 * @title ParameterConfig
 * @description  参数配置
 */
public class ParameterConfig {

    //######################################################################################################
    /**
     * 网络功能
     */

    //没有网络
    public static final int NET_NO = 1000001;
    public static final int NET_ERROR = 1000002;
    public static final int ERROR = 1000003;

    //######################################################################################################
    //别动
    public static final int LOGIN = 10009;
    public static final int SCAN_CODE = 10017;
    public static final int PERMISSION_CAMERA = 1007;

    public static final int IS_UNLOCK_SUCCESS = 10042;
    public static final int SETWIFI = 10113;
    /**
     * ServerConfig also declares LOGOUT and COMMAND_STATUS, but as URL strings, so qualify the
     * class name wherever both classes are in scope.
     */
    public static  final  int LOGOUT = 10069;
    public static  final int COMMAND_STATUS = 10077;

    //定位权限
    public static final int LOCATION_SERVICE = 1010;


}
