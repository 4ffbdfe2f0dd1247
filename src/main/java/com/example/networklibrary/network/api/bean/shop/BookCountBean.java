/*
 * One time slot with its id, its time as text and an int count.
 */
package com.example.networklibrary.network.api.bean.shop;

/**
 * One bookable time slot; select is "0" free, "1" chosen, "2" full.
 */
public class BookCountBean {

    private long detailsId;
    private String time;
    private int number;
    private String select;

    public long getDetailsId() {
        return detailsId;
    }

    public String getTime() {
        return time;
    }

    public int getNumber() {
        return number;
    }

    public String getSelect() {
        return select;
    }

    /**
     * The only setter, so select is the single field code can change once the object exists.
     */
    public void setSelect(String select) {
        this.select = select;
    }
}
