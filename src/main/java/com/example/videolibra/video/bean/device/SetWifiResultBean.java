/*
 * Wraps a single commandId string that getCommandId returns; an unset value prints as
 * SetWifiResultBean{commandId='null'}.
 */
package com.example.videolibra.video.bean.device;

public class SetWifiResultBean {

    private String commandId;

    @Override
    public String toString() {
        return "SetWifiResultBean{" +
                "commandId='" + commandId + '\'' +
                '}';
    }

    public String getCommandId() {
        return commandId;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }
}
