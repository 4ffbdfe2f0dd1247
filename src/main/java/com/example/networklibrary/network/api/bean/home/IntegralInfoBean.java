/*
 * Holds a single current integral value, which is 0 when unset.
 */
package com.example.networklibrary.network.api.bean.home;

public class IntegralInfoBean {

    /**
     * integral : 当前积分
     */

    public int integral;
}
