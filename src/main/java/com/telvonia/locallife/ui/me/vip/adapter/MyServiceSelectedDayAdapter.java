package com.telvonia.locallife.ui.me.vip.adapter;

import androidx.annotation.Nullable;

import com.example.networklibrary.network.api.bean.shop.BookDateBean;
import com.telvonia.locallife.adapter.shop.SelectedDayAdapter;

import java.util.List;

/**
 * The week's day picker on the my-bookings screen; it works like the booking screen's
 * SelectedDayAdapter, and its item layout has the same child ids.
 */
public class MyServiceSelectedDayAdapter extends SelectedDayAdapter {
    public MyServiceSelectedDayAdapter(int layoutResId, @Nullable List<BookDateBean.DataBean.DateVoListBean> data) {
        super(layoutResId, data);
    }
}
