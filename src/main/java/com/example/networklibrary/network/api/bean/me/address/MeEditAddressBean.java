/*
 * Carries editable address fields. addressId is a boxed Long and can be null, unlike the primitive
 * communityId.
 */
package com.example.networklibrary.network.api.bean.me.address;

public class MeEditAddressBean {
    public String districtCode;
    public String districtName;
    public long communityId;
    public String communityName;
    public int isDefault;
    public String name;
    public String mobile;
    public Long addressId;
    public String address;
}
