/*
 * Carries one identifier in field mId, which is exposed as getId and setId rather than under the
 * field's own name.
 */
package com.example.videolibra.video.bean.device;

public class BindDeviceBean {

    private String mId;

    @Override
    public String toString() {
        return "BindDeviceBean{" +
                "mId='" + mId + '\'' +
                '}';
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }
}
