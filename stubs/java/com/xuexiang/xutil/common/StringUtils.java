// Stand-in for XUtil (com.xuexiang.xutil.common.StringUtils): string checks.
package com.xuexiang.xutil.common;

public final class StringUtils {

    private StringUtils() {
    }

    /** true for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
