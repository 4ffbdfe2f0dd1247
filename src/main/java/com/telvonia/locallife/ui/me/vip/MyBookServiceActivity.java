/*
 * Shows the user's service bookings by day: a seven-column strip of dates on top and the bookings
 * for the chosen date below. queryWeek loads the dates and timeline text, selects the first date,
 * and loads its bookings through queryList. Tapping a date calls queryList for that date. Both
 * lists are shared with their adapters, so they are cleared and refilled in place and then the
 * adapter is notified. Cancelling a booking removes it locally on success and reloads the whole
 * week.
 */
package com.telvonia.locallife.ui.me.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.api.bean.me.Vip.BookServiceBean;
import com.example.networklibrary.network.api.bean.shop.BookDateBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.vip.ICancleBookServiceListener;
import com.telvonia.locallife.api.vip.IShowBookServiceListListener;
import com.telvonia.locallife.api.vip.IShowTimeListener;
import com.telvonia.locallife.api.vip.VipApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.ui.me.vip.adapter.MyBookServiceAdapter;
import com.telvonia.locallife.ui.me.vip.adapter.MyServiceSelectedDayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBookServiceActivity extends BaseActivity {

    /**
     * Holds the same list object as mDatas, so changes to mDatas appear after a notify call.
     */
    MyBookServiceAdapter mAdapter;

    @BindView(R.id.rcl)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.tv_before_time)
    TextView mBeforeTv;
    @BindView(R.id.tv_after_time)
    TextView mFeautreTv;
    @BindView(R.id.rcl_calendar)
    RecyclerView mDayRcl;
    /**
     * Bookings for the selected date; each queryList reply replaces the whole contents.
     */
    ArrayList<BookServiceBean> mDatas = new ArrayList<>();

    /**
     * Dates of the current week; the day adapter and the tap handler both index it by position.
     */
    ArrayList<BookDateBean.DataBean.DateVoListBean> dayList = new ArrayList<>();

    MyServiceSelectedDayAdapter mDayAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_my_book_service;
    }

    @Override
    public void initData() {
        mDayAdapter = new MyServiceSelectedDayAdapter(R.layout.item_my_bookservice_selected_day, dayList);
        // Seven columns put one week on each row.
        mDayRcl.setLayoutManager(new GridLayoutManager(this, 7));
        mDayAdapter.bindToRecyclerView(mDayRcl);
        mDayAdapter.setOnDayChecked(new MyServiceSelectedDayAdapter.onDayChecked() {
            @Override
            public void onDayCheckedListener(int postion) {
                // The tapped position indexes dayList to get the date string sent with the query.
                queryList(dayList.get(postion).getDate());
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyBookServiceAdapter(R.layout.item_mybookservice, mDatas);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_canclebook:
                        cancleBook(position);
                        break;
                }
            }
        });
        queryWeek();
    }

    /**
     * position is the row index when tapped; the booking at that row is kept for the reply.
     */
    private void cancleBook(int position) {
        // Later removal goes by this object rather than by position, so rows shifting before the
        // reply don't change which entry is targeted.
        final BookServiceBean bean = mDatas.get(position);
        VipApi.getInstance()
                .setApiData(this, bean.getAboutUserId())
                .setICancleBookServiceListener(new ICancleBookServiceListener() {
                    @Override
                    public void showResult(Object o) {
                        // Only the string "1" counts as success; any other reply changes nothing
                        // on screen and shows no message.
                        if (o.toString().equals("1")) {
                            MyToast.successShortToast("取消成功");
                            mDatas.remove(bean);
                            mAdapter.notifyDataSetChanged();
                            // Reloading the week refreshes the dates and moves the selection back
                            // to the first date, whose bookings are then queried.
                            queryWeek();
                        }
                    }
                });
    }

    private void queryWeek() {
        VipApi.getInstance()
                .setApiData(this, "")
                .setIShowTimeListener(new IShowTimeListener() {
                    @Override
                    public void showTime(BookDateBean bean) {
                        // Cleared before adding, so the strip never holds two weeks at once.
                        dayList.clear();
                        mTimeTv.setText(bean.getData().getTimeLine());
                        dayList.addAll(bean.getData().getDateVoList());
                        mDayAdapter.notifyDataSetChanged();
                        // For an empty week nothing is selected and the bookings list keeps its
                        // previous contents.
                        if (dayList.size() != 0) {
                            mDayAdapter.setSelectPositon(0);
                            queryList(dayList.get(0).getDate());
                        }
                    }
                });
    }

    private void queryList(String date) {
        VipApi.getInstance()
                .setApiData(this, date)
                .setIShowBookServiceListListener(new IShowBookServiceListListener() {
                    @Override
                    public void showList(List<BookServiceBean> list) {
                        // Clear-then-add keeps the same list instance the adapter holds, so
                        // notifyDataSetChanged sees the new rows.
                        mDatas.clear();
                        mDatas.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
