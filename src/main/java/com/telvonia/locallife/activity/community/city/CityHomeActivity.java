/*
 * Shows a searchable list of cities. Each edit of the name box and each resume sends a city-list
 * request, and only the reply to the newest request fills the adapter. A non-empty reply also
 * stores page totals in totalPage and totalSize. The reply handler and a scroll listener use those
 * totals to decide when the adapter's footer text view is visible. Tapping a list item or the back
 * area closes the screen.
 */
package com.telvonia.locallife.activity.community.city;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.community.city.CityBean;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.adapter.community.city.CityAdapter;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class CityHomeActivity extends BaseActivity {

    @BindView(R.id.et_city_name)
    EditText etCityName;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    /** 适配器 */
    private CityAdapter cityAdapter;
    /**
     * Both are written only by a non-empty reply: totalPage gets the total page count and
     * totalSize gets the page size. The footer logic reads them.
     */
    private int totalPage;
    private int totalSize;
    /** 最近一次城市查询的序号 */
    private int cityRequestSeq;

    @Override
    public void initData() {
        rvCity.setLayoutManager(new LinearLayoutManager(mContext));
        cityAdapter = new CityAdapter(mContext, R.layout.adapter_city_item, new ArrayList<CityBean>());
        rvCity.setAdapter(cityAdapter);

        // Any item click just closes this screen, since finish is the listener handed to the
        // adapter.
        cityAdapter.setOnClickListener(CityHomeActivity.this::finish);

        etCityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, sends a new query with the full current
                // text. Fast typing therefore sends many requests, and the sequence check in
                // getCityListG keeps only the newest.
                getCityListG(s.toString());
            }
        });
    }


    @Override
    protected void onResume() {
        // A null name is sent on each resume. This also bumps the request sequence, so the reply
        // to any pending typed query is dropped.
        getCityListG(null);
        rvCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The footer appears only when there is more than one page, the page size is at
                // least 6 and the list cannot scroll further down. For example, totalPage 3 with
                // pageSize 10 shows it once the bottom is reached, while totalPage 1 hides it on
                // any scroll-state change.
                if (totalPage > 1 && totalSize >= 6) {
                    // 滑到底部时显示底部提示
                    if (!recyclerView.canScrollVertically(1)) {
                        cityAdapter.getTextView().setVisibility(View.VISIBLE);
                    }
                } else {
                    cityAdapter.getTextView().setVisibility(View.GONE);
                }
            }
        });

        super.onResume();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_city_home;
    }

    private void getCityListG(String name) {
        // Each call claims the next number, and a reply is applied only if no later call has
        // started. For example, a reply for "a" (seq 3) that arrives after "ab" (seq 4) was sent
        // is ignored.
        final int seq = ++cityRequestSeq;
        NetWorkManager.getRequest().getCityListG(name).compose(ResponseTransformer.handleResult()).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new MyObserver<Response<List<CityBean>>>() {
            @Override
            public void onNext(Response<List<CityBean>> response) {
                if (seq != cityRequestSeq) {
                    return;
                }
                // A null or empty list hides the RecyclerView but leaves the adapter's old items
                // and the page totals as they were.
                if (response.getData() == null || response.getData().size() == 0) {
                    rvCity.setVisibility(View.GONE);
                } else {
                    totalPage = response.getPage().getTotalPage();
                    totalSize = response.getPage().getPageSize();
                    Logger.e("totalPage--->" + totalPage);
                    Logger.e("totalSize--->" + totalSize);
                    // A single page with a page size under 6 shows the footer at once instead of
                    // waiting for a scroll. For example, totalPage 1 with pageSize 4 shows it,
                    // while totalPage 2 hides it.
                    if (totalPage == 1 && (totalSize < 6)) {
                        cityAdapter.getTextView().setVisibility(View.VISIBLE);
                    } else {
                        cityAdapter.getTextView().setVisibility(View.GONE);
                    }
                    rvCity.setVisibility(View.VISIBLE);
                    cityAdapter.clearOldDataAndAddNewData(response.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are not checked against the sequence number, so a failure from an
                // outdated query still shows its message.
                super.onError(throwable);
                toastShortMessage(throwable.getMessage());
            }

            @Override
            public void setActivity(Activity activity, Class<?> loginActivityClass) {
                // Ignores its arguments and always hands the base observer this activity and
                // LoginActivity.
                super.setActivity(CityHomeActivity.this, LoginActivity.class);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ly_city_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_city_back:
                finish();
                break;
        }
    }

    @Override
    protected boolean isShouldHideKeyboard(boolean isShouldHideInput) {
        // Always asks the base class with true, whatever argument is passed in.
        return super.isShouldHideKeyboard(true);
    }
}
