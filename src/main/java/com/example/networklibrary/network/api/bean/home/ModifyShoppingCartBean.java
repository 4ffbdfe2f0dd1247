/*
 * Cart change request: standard id as a long, with the quantity kept as a string.
 */
package com.example.networklibrary.network.api.bean.home;

public class ModifyShoppingCartBean {

    /**
     *  standardId : 0
     *  num : 0
     */

    public long standardId;
    public String num;
}
