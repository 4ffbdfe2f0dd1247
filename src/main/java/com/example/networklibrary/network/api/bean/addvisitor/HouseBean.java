/*
 * Holds one address string, readable only through its getter.
 */
package com.example.networklibrary.network.api.bean.addvisitor;

public class HouseBean {

    private String address;

    public String getAddress() {
        return address;
    }
}
