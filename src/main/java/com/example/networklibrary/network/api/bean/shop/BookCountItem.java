/*
 * Pairs a string label with a list of BookCountBean entries, set through the constructor and read
 * or replaced through plain getters and setters.
 */
package com.example.networklibrary.network.api.bean.shop;

import java.util.List;

//计数
public class BookCountItem {
    String noon;
    List<BookCountBean> details;

    /**
     * Keeps the caller's list reference, so later changes to that list show through getDetails.
     */
    public BookCountItem(String noon, List<BookCountBean> details) {
        this.noon = noon;
        this.details = details;
    }

    public String getNoon() {
        return noon;
    }

    public void setNoon(String noon) {
        this.noon = noon;
    }

    public List<BookCountBean> getDetails() {
        return details;
    }

    public void setDetails(List<BookCountBean> details) {
        this.details = details;
    }
}
