package com.example.networklibrary.network.api.bean.shop;

import com.example.networklibrary.network.response.Response;

import java.util.List;

/**
 * The plain envelope of one day's time slots: list[0] is the morning, list[1] the afternoon.
 */
public class BookTimeBean extends Response<BookTimeBean.DataBean> {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private List<BookCountBean> details;

            public List<BookCountBean> getDetails() {
                return details;
            }
        }
    }
}
