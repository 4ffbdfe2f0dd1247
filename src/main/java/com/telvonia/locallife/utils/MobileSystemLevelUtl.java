/*
 * Maps an SDK level to the Android major version number. From 33 up it subtracts 20, so 33 gives
 * 13 and 34 gives 14. Below 33, a switch lists each level, and pairs such as 31 and 32 share 12.
 */
package com.telvonia.locallife.utils;

/**
 * SDK 版本号转 Android 大版本号，如 28 -> 9、29 -> 10
 */
public class MobileSystemLevelUtl {

    public static int getMobileSystemLevel(int sdkInt) {
        if (sdkInt >= 33) {
            return sdkInt - 20;
        }
        switch (sdkInt) {
            case 32:
            case 31:
                return 12;
            case 30:
                return 11;
            case 29:
                return 10;
            case 28:
                return 9;
            case 27:
            case 26:
                return 8;
            case 25:
            case 24:
                return 7;
            case 23:
                return 6;
            case 22:
            case 21:
                return 5;
            // Any level under 21, including 0 or negative input, falls through to 4.
            default:
                return 4;
        }
    }
}
