/*
 * Delegates mobile-number checks to AccountValidatorUtil, so null input and invalid input both
 * give false.
 */
package com.telvonia.locallife.utils;

import com.telvonia.locallife.utils.phone.number.util.AccountValidatorUtil;

/**
 * 手机号校验，同 AccountValidatorUtil
 */
public class MobileUtil {

    public static boolean isMobileNO(String mobile) {
        return AccountValidatorUtil.isMobileNO(mobile);
    }
}
