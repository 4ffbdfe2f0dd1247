/*
 * Wraps a single permId string, which is null until setPermId is called; toString then prints
 * permId='null'.
 */
package com.example.videolibra.video.bean.device;

public class AddImpowerBean {

    private String permId;

    @Override
    public String toString() {
        return "AddImpowerBean{" +
                "permId='" + permId + '\'' +
                '}';
    }

    public String getPermId() {
        return permId;
    }

    public void setPermId(String permId) {
        this.permId = permId;
    }
}
