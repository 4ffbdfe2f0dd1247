/*
 * A typed envelope for bookable days, so getData() returns DataBean without a cast.
 */
package com.example.networklibrary.network.api.bean.shop;

import com.example.networklibrary.network.response.Response;

import java.util.List;

/**
 * The plain envelope of the bookable days: the days of the week and the opening hours.
 */
public class BookDateBean extends Response<BookDateBean.DataBean> {

    /**
     * Holds the hours text and the list of days; the list stays null if the data lacks it.
     */
    public static class DataBean {

        private String timeLine;
        private List<DateVoListBean> dateVoList;

        public String getTimeLine() {
            return timeLine;
        }

        public List<DateVoListBean> getDateVoList() {
            return dateVoList;
        }

        /**
         * One day: date, weekday and time, all as text.
         */
        public static class DateVoListBean {

            private String date;
            private String week;
            private String time;

            public String getDate() {
                return date;
            }

            public String getWeek() {
                return week;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
