/*
 * Books a time slot for a project. On start, queryData loads the bookable days for the intent's
 * "id", selects the first one and loads its slots through queryTime. A seven-column day grid and a
 * morning/afternoon slot list each have an adapter. Their callbacks share bookDay, bookTime, id
 * and number, which the day listener and freshData update. The book button sends these with intent
 * extras and shows a confirmation dialog when the server answers 1.
 */
package com.telvonia.locallife.ui.home.shop;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.shop.BookCountBean;
import com.example.networklibrary.network.api.bean.shop.BookCountItem;
import com.example.networklibrary.network.api.bean.shop.BookDateBean;
import com.example.networklibrary.network.api.bean.shop.BookTimeBean;
import com.example.networklibrary.network.api.bean.shop.InsertAboutBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.shop.BookAdapter;
import com.telvonia.locallife.adapter.shop.SelectedDayAdapter;
import com.telvonia.locallife.api.home.shop.IInsertAboutListener;
import com.telvonia.locallife.api.home.shop.IQueryShopBookCountListener;
import com.telvonia.locallife.api.home.shop.IQueryShopBookTimeListener;
import com.telvonia.locallife.api.home.shop.LFShopApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.ConfirmDialog;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.ToastWornUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BookServiceActivity extends BaseActivity {

    @BindView(R.id.tv_before_time)
    TextView mBeforeTv;
    @BindView(R.id.tv_after_time)
    TextView mFeautreTv;
    @BindView(R.id.rcl_calendar)
    RecyclerView mDayRcl;
    @BindView(R.id.rcl_day)
    RecyclerView mCalendarRcl;
    @BindView(R.id.tv_bookinfo)
    TextView mBookInfoTv;
    @BindView(R.id.btn_book)
    Button mButton;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    /**
     * 上下午的预约项目
     */
    List<BookCountItem> mBookDatas = new ArrayList<>();
    BookAdapter mBookAdapter;
    SelectedDayAdapter mDayAdapter;

    String morningOrAfterNoon = "";
    /**
     * Backs mDayAdapter directly. queryData appends to it, and the day callback indexes it by
     * position.
     */
    ArrayList<BookDateBean.DataBean.DateVoListBean> dayList = new ArrayList<>();

    /**
     * Empty or null means no slot is chosen, and onClick refuses to book until it is set.
     */
    String bookTime;
    String bookDay;
    /**
     * Copied from the slot freshData selects. These are not cleared on deselect, but onClick still
     * stops while bookTime is empty.
     */
    String id;
    String number;

    @Override
    public int getLayout() {
        return R.layout.activity_book_service;
    }

    @Override
    public void initData() {
        // The adapter shares dayList, so appending to that list and calling notifyDataSetChanged
        // is how days appear.
        mDayAdapter = new SelectedDayAdapter(R.layout.item_selected_day, dayList);
        mDayAdapter.setOnDayChecked(new SelectedDayAdapter.onDayChecked() {
            @Override
            public void onDayCheckedListener(int position) {
                // Tapping a day clears the chosen slot and its info line, then reloads that day's
                // slots.
                bookTime = "";
                setBookInfo();
                bookDay = dayList.get(position).getDate();
                queryTime(bookDay);
            }
        });
        // Seven columns lay the days out one week per row.
        mDayRcl.setLayoutManager(new GridLayoutManager(this, 7));
        mDayAdapter.bindToRecyclerView(mDayRcl);
        mBookAdapter = new BookAdapter(R.layout.item_book, mBookDatas);
        mCalendarRcl.setLayoutManager(new LinearLayoutManager(this));
        mBookAdapter.bindToRecyclerView(mCalendarRcl);
        queryData();
        mBookAdapter.setOnDayCheckedListener(new BookAdapter.onDayCheckedListener() {
            @Override
            public void daySelected(int positon, BookCountBean data) {
                freshData(data);

            }
        });
    }


    private void queryData() {
        // The "id" extra identifies the project. The same value is sent again in queryTime and as
        // projectId when booking.
        LFShopApi.getInstance().setApiData(BookServiceActivity.this, getIntent().getStringExtra("id")).setIQueryShopBookTimeListener(new IQueryShopBookTimeListener() {
            @Override
            public void showTime(BookDateBean data) {
                // Any success value other than 1 shows the server's message instead.
                if (data.getSuccess() == 1) {
                    if (data.getData().getDateVoList().size() != 0) {
                        dayList.addAll(data.getData().getDateVoList());
                        mDayAdapter.notifyDataSetChanged();
                        // The first day is selected and loaded by default. bookTime stays unset
                        // until a slot is tapped.
                        mDayAdapter.setSelectPositon(0);
                        bookDay = dayList.get(0).getDate();
                        mTimeTv.setText(data.getData().getTimeLine());
                        queryTime(bookDay);
                    } else {
                        ToastWornUtil.showShort(BookServiceActivity.this, "暂无预约信息");
                    }
                } else {
                    ToastWornUtil.showShort(BookServiceActivity.this, data.getMsg());
                }
            }
        });
    }

    private void queryTime(String time) {
        // Order is project id, then the date string of the chosen day.
        Object[] params = {getIntent().getStringExtra("id"), time};
        LFShopApi.getInstance().setApiData(BookServiceActivity.this, params).setIQueryShopBookCountListener(new IQueryShopBookCountListener() {
            @Override
            public void showBookCountListener(BookTimeBean data) {
                if (data.getSuccess() == 1) {
                    // Old slots are dropped on every successful response, before the new list is
                    // checked.
                    mBookDatas.clear();
                    Log.d("TAG", "showBookCountListener: ===" + new Gson().toJson(data));
                    if (data.getData().getList() != null) {
                        // The first entry is labeled morning (上午) and the second afternoon (下午),
                        // so the list must hold at least two entries. Any further entries are not
                        // shown.
                        mBookDatas.add(new BookCountItem("上午", data.getData().getList().get(0).getDetails()));
                        mBookDatas.add(new BookCountItem("下午", data.getData().getList().get(1).getDetails()));
                        mBookAdapter.notifyDataSetChanged();
                    }
                } else {
                    toastShortMessage(data.getMsg());
                }
            }
        });
    }


    @OnClick(R.id.btn_book)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_book) {
            // Without a chosen slot no request is sent, and an error toast asks for a time first.
            if (TextUtils.isEmpty(bookTime)) {
                MyToast.errorShortToast("请先选择预约时间");
                return;
            }
            InsertAboutBean bean = new InsertAboutBean();
            bean.aboutDetailsId = id;
            bean.aboutDetailsTime = bookTime;
            bean.now = bookDay;
            // lifeId and projectId come from the intent's "lifeid" and "id" extras.
            bean.lifeId = getIntent().getStringExtra("lifeid");
            bean.projectId = getIntent().getStringExtra("id");
            bean.number = number;
            Log.d("TAG", "onClick: ===" + new Gson().toJson(bean));
            LFShopApi.getInstance().setApiData(BookServiceActivity.this, bean).setIInsertAboutListener(new IInsertAboutListener() {
                @Override
                public void showInsertResult(int code) {
                    // Only code 1 leads to the dialog; other codes show nothing here.
                    if (code == 1) {
                        ConfirmDialog dialog = new ConfirmDialog();
                        // The time part reuses the summary line built by setBookInfo, so it reads
                        // day, two tabs, slot and the arrive-before phrase.
                        dialog.setMsg("地址:" + getIntent().getStringExtra("address") + "\n时间:" + mBookInfoTv.getText().toString());
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
            });


        }
    }

    private void setBookInfo() {
        if (!TextUtils.isEmpty(bookTime)) {
            // Example: day D and slot "10:00" give "D\t\t10:00前到店".
            mBookInfoTv.setText(bookDay + "\t\t" + bookTime + "前到店");
        } else {
            mBookInfoTv.setText("");
        }
    }

    /**
     * 切换所选时段：未满的时段中只保留被点击的一项为选中，再次点击则取消
     */
    private void freshData(BookCountBean data) {
        // Slots marked "2" are skipped. Matching is by time string, so every other slot with the
        // tapped time toggles and all the rest are reset to "0". Example: tapping a "0" slot at
        // 09:00 marks it "1", sets bookTime to "09:00" and copies its detailsId and number.
        // Tapping it again clears bookTime and resets it to "0".
        for (int i = 0; i < mBookDatas.size(); i++) {
            for (int j = 0; j < mBookDatas.get(i).getDetails().size(); j++) {
                if (!mBookDatas.get(i).getDetails().get(j).getSelect().equals("2"))
                    if (mBookDatas.get(i).getDetails().get(j).getTime().equals(data.getTime())) {
                        if (data.getSelect().equals("0")) {
                            bookTime = data.getTime();
                            mBookDatas.get(i).getDetails().get(j).setSelect("1");
                            id = String.valueOf(mBookDatas.get(i).getDetails().get(j).getDetailsId());
                            number = String.valueOf(mBookDatas.get(i).getDetails().get(j).getNumber());

                        } else {
                            bookTime = "";
                            mBookDatas.get(i).getDetails().get(j).setSelect("0");
                        }
                    } else {
                        mBookDatas.get(i).getDetails().get(j).setSelect("0");
                    }
            }
        }
        // The summary line and the list are refreshed once, after every flag is set.
        setBookInfo();
        mBookAdapter.notifyDataSetChanged();
    }
}
