/*
 * Feedback label with a string id and a display name, both private behind getters and setters. The
 * id is a String even though the sample value is numeric.
 */
package com.example.networklibrary.network.api.bean.home;

public class FeedBackLabelsBean {

    /**
     * backLabelId : 0
     * name : 消防器材异常
     */

    private String backLabelId;
    private String name;

    public String getBackLabelId() {
        return backLabelId;
    }

    public void setBackLabelId(String backLabelId) {
        this.backLabelId = backLabelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
