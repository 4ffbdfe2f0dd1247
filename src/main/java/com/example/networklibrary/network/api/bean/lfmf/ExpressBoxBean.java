/*
 * Holds device and address values, mostly as public fields. sensorCode is the only private field,
 * and getId returns mId.
 */
package com.example.networklibrary.network.api.bean.lfmf;

public class ExpressBoxBean {
    public String address;
    public long addressId;
    public int batteryLevel;
    public int isDefault;
    public String deviceName;
    public String deviceNumber;
    public int wifiInitStatus;
    public int master;
    public String mId;
    /**
     * Private with no setter in this class, so callers can only read it through getSensorCode.
     */
    private String sensorCode;


    public String getSensorCode() {
        return sensorCode;
    }

    public String cameraCode;
    public String cameraPwd;

    /**
     * Returns mId as stored; the class has no field named id.
     */
    public String getId() {

        return mId;
    }

}
