/*
 * Pairs a recipient mobile number with an integral amount held as an int.
 */
package com.example.networklibrary.network.api.bean.home;

public class IntegralDonateBean {

    /**
     * mobile : 1231231231
     * integral : 1000
     */

    public String mobile;
    public int integral;
}
