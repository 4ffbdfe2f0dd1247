/*
 * Holds six private String fields, each exposed through a matching getter and setter. These read
 * or assign the field directly, with no validation or conversion. aboutDetailsTime is plain text,
 * so its format depends entirely on whoever sets it.
 */
package com.example.networklibrary.network.api.bean.me.Vip;

public class BookServiceBean {
    private String name;
    private String icon;
    private String projectName;
    private String aboutDetailsTime;
    /**
     * Kept as a String, unlike the numeric userId fields in the login beans.
     */
    private String aboutUserId;

    private String address;

    public String getAboutUserId() {
        return aboutUserId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAboutUserId(String aboutUserId) {
        this.aboutUserId = aboutUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAboutDetailsTime() {
        return aboutDetailsTime;
    }

    public void setAboutDetailsTime(String aboutDetailsTime) {
        this.aboutDetailsTime = aboutDetailsTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
