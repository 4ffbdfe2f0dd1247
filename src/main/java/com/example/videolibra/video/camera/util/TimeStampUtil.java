/*
 * Formats dates in the default locale and counts the minutes that have passed.
 */
package com.example.videolibra.video.camera.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeStampUtil {

    public static String formatDatas(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 距发送时间（毫秒时间戳）已过去的分钟数
     */
    public static long getTime(String sendTime) {
        // Integer division drops partial minutes, so a timestamp 150000 ms old gives 2; a
        // non-numeric string throws NumberFormatException.
        return (System.currentTimeMillis() - Long.parseLong(sendTime)) / 60000;
    }
}
