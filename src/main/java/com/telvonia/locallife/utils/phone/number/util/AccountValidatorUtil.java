/*
 * Validates mainland mobile numbers by requiring the whole string to match REGEX_MOBILE.
 */
package com.telvonia.locallife.utils.phone.number.util;

import java.util.regex.Pattern;

/**
 * 账号校验
 */
public class AccountValidatorUtil {

    /**
     * 大陆手机号：11位，1开头，第二位3-9
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    public static boolean isMobileNO(String mobile) {
        // The null check comes first because Pattern.matches throws NullPointerException on null
        // input.
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }
}
