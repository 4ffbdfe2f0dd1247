/*
 * Mutable holder for a visitor record: name, image reference, sex as an int, homeowner name and
 * phone, start and end times as strings, and a visitorId. Every field is private and is reached
 * only through its getter and setter.
 */
package com.example.networklibrary.network.api.bean.addvisitor;

public class AddVistorBean {

    /**
     * name :
     * visitImage :
     * sex : 0,1
     * homeownerPhone :
     * homeowner :
     * startTime :
     * endTime :
     */

    private String name;
    private String visitImage;
    /**
     * Sex is kept as an int. The note above lists 0 and 1 as its values, and an unset bean holds
     * 0.
     */
    private int sex;
    private String homeownerPhone;
    private String homeowner;
    /**
     * Start and end are plain strings, so no format, and no ordering between the two, is checked
     * here.
     */
    private String startTime;
    private String endTime;
    /**
     * visitorId is not in the sample field list above, and it stays null unless it is set.
     */
    private String visitorId;

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVisitImage() {
        return visitImage;
    }

    public void setVisitImage(String visitImage) {
        this.visitImage = visitImage;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHomeownerPhone() {
        return homeownerPhone;
    }

    public void setHomeownerPhone(String homeownerPhone) {
        this.homeownerPhone = homeownerPhone;
    }

    public String getHomeowner() {
        return homeowner;
    }

    public void setHomeowner(String homeowner) {
        this.homeowner = homeowner;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
