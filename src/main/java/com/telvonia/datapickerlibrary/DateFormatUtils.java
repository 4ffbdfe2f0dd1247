/*
 * Converts between epoch milliseconds and text in one of two patterns, using a new
 * SimpleDateFormat in Locale.CHINA for each call. isPreciseTime chooses between the date-only
 * pattern and the date-and-time pattern.
 */
package com.telvonia.datapickerlibrary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转：yyyy年MM月dd日，带时间时加 HH:mm
 */
public class DateFormatUtils {

    private static final String DATE_PATTERN = "yyyy年MM月dd日";
    private static final String DATE_TIME_PATTERN = "yyyy年MM月dd日 HH:mm";

    /**
     * With the date-only pattern the time of day is dropped from the text.
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(isPreciseTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 解析失败返回 0
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            // A date-only string parsed with the time pattern fails and returns 0. A date-only
            // parse gives midnight in the default time zone.
            return new SimpleDateFormat(isPreciseTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
