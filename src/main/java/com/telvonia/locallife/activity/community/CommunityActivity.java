/*
 * Lets the user pick a community in their city from a paged, searchable list, then routes the
 * choice by the 'type' and 'look' extras. A pick may be stored before opening MainActivity,
 * returned as a result to an address screen, or followed by closing this screen. Each resume reads
 * the stored city name and coordinates, resolves the city to a cityCode and loads page 1. Typing
 * reloads from page 1, and load-more fetches further pages. searchSeq and shownSeq tag each
 * first-page search, so replies from replaced searches are dropped and load-more only extends the
 * list on screen.
 */
package com.telvonia.locallife.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.community.AddUserCommunityBean;
import com.example.networklibrary.network.api.bean.community.CommunityBean;
import com.example.networklibrary.network.api.bean.community.CommunityCityCodeBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.example.refreshlibrary.SmartRefreshLayout;
import com.example.refreshlibrary.api.RefreshLayout;
import com.example.refreshlibrary.listener.OnLoadmoreListener;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.community.city.CityHomeActivity;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.adapter.community.CommunityAdapter;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.CommunityDialog;
import com.telvonia.locallife.ui.me.address.MeAddAddressActivity;
import com.telvonia.locallife.ui.me.address.MeEditAddressActivity;
import com.telvonia.locallife.ui.me.house.MeHouseRegionActivity;
import com.telvonia.locallife.utils.AppManager;
import com.telvonia.locallife.utils.Location.TencentLoactionUtils;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.data.SPUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityActivity extends BaseActivity {
    @BindView(R.id.tv_community_city_name)
    TextView tvCommunityCityName;
    @BindView(R.id.et_community_name)
    EditText etCommunityName;
    @BindView(R.id.srl_community)
    SmartRefreshLayout srlCommunity;
    @BindView(R.id.rv_community)
    RecyclerView rvCommunity;

    @BindView(R.id.tv_community_city_point)
    TextView tvCommunityCityPoint;
    @BindView(R.id.tv_community_point)
    TextView tvCommunityPoint;
    /**
     * Read once in initData from the stored 'userId' and sent with every community query.
     */
    private long userId;
    /**
     * Page count from the last non-empty reply; onResume sets it back to 1, so load-more stays off
     * until a new count arrives.
     */
    private int totalPage;
    /**
     * 1-based page of the latest request; onResume and every edit set it to 1, and load-more
     * raises it.
     */
    private int pageIndex;
    /**
     * Raised each time a page-1 request starts, while later pages reuse the current value; a reply
     * tagged with an older value is ignored.
     */
    private int searchSeq;
    /**
     * Sequence of the page-1 search whose results are shown; load-more runs only while it equals
     * searchSeq, so a pending new search blocks paging through the old list.
     */
    private int shownSeq;
    /**
     * Set from the getCityCode reply and null until then; search and load-more reuse it.
     */
    private String cityCode;
    private String cityName;
    private String locationX;
    private String locationY;
    CommunityAdapter mCommunityAdapter;
    /**
     * The 'type' extra; null or empty means the normal entry flow, while addAddress, editAddress,
     * meCommunity and addHouse each change how a pick is handled.
     */
    String mType;

    @Override
    public int getLayout() {
        return R.layout.activity_community;
    }

    @Override
    protected void getIntentData(Intent it) {
        mType = it.getStringExtra("type");
        super.getIntentData(it);
        // When look is 1, a pick is stored and MainActivity opened directly, skipping the mType
        // routing; a missing extra gives 0.
        look = it.getIntExtra("look", 0);
    }

    int look;

    @Override
    public void initData() {
        AppManager.getAppManager().addActivity(this);
        userId = MMKVUtil.getLongValue("userId");
        Logger.e("userId--look--->" + look);
        // Location starts only when no city name is stored; onResume uses that stored city to load
        // communities.
        if (TextUtils.isEmpty(MMKVUtil.getStringValue("cityName"))) {
            TencentLoactionUtils.getInstance().StartTencentLoaction(this);
        }
        rvCommunity.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; getCommunity replaces its list or adds to it.
        mCommunityAdapter = new CommunityAdapter(mContext, R.layout.adapter_community_item, new ArrayList<>());
        rvCommunity.setAdapter(mCommunityAdapter);
        mCommunityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's current list, which page-1 replies replace and
                // later pages extend.
                CommunityBean communityBean = mCommunityAdapter.getDatas().get(position);
                Logger.e("ifME------->" + communityBean.ifMe);

                if (look == 1) {
                    setKv(1, true, communityBean, false);
                } else {
                    // For addHouse, the community id goes to the house-region screen without
                    // storing anything or closing this screen.
                    if ("addHouse".equals(mType)) {
                        startActivity(new Intent(CommunityActivity.this, MeHouseRegionActivity.class).putExtra("communityId", communityBean.communityId));
                        return;
                    }
                    // When ifMe is 1, the user joins at once with the switch counted as on;
                    // otherwise the confirmation dialog appears unless a stored flag for this
                    // community skips it.
                    if (communityBean.ifMe == 1) {
                        addUserCommunity(true, communityBean);
                    } else {
                        Logger.e("communityId------->" + communityBean.communityId);
                        // The key is 'communityDialog' plus the id; setKv's default branch stores
                        // the dialog's switch state under it, so a checked switch skips the dialog
                        // for this community next time.
                        if (!MMKVUtil.getBoolValuePN("communityDialog" + communityBean.communityId)) {
                            new CommunityDialog(mContext).setDialogListener(params -> {
                                // The listener passes the clicked view first and the switch state
                                // second, as these casts require.
                                View v = (View) params[0];
                                Boolean mSwitchButtonChecked = (Boolean) params[1];
                                switch (v.getId()) {
                                    case R.id.dg_community_no:
                                        // 'No' selects the community without joining: Switch 0 and
                                        // isFinus false.
                                        setKv(0, mSwitchButtonChecked, communityBean, false);
                                        Logger.e("dg_community_yes_" + MMKVUtil.PHONE_NUMBER + mSwitchButtonChecked);
                                        break;
                                    case R.id.dg_community_yes:
                                        // 'Yes' joins first; setKv runs only after the server
                                        // reply succeeds.
                                        addUserCommunity(mSwitchButtonChecked, communityBean);
                                        Logger.e("dg_community_yes_" + MMKVUtil.PHONE_NUMBER + mSwitchButtonChecked);
                                        break;
                                }
                            }).show();
                        } else {
                            // With the dialog skipped, the community is selected without joining,
                            // and the stored flag is written as true again.
                            setKv(0, true, communityBean, false);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
        etCommunityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit issues a new search by name within the current cityCode, from page 1.
                pageIndex = 1;
                // The raw text is sent, so clearing the box sends an empty string rather than
                // null, and an empty reply then shows the no-match hint instead of the
                // no-city-data hint.
                getCommunity(cityCode, locationY, locationX, s.toString());
            }
        });
        srlCommunity.setEnableLoadmore(true);
        srlCommunity.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, pageIndex 2 and no newer search pending, page 3 is
                // requested; at pageIndex 3, or while a new search is pending, the spinner is just
                // closed.
                if (pageIndex < totalPage && shownSeq == searchSeq) {
                    pageIndex += 1;
                    // The search text, when there is one, stays on the next page's request.
                    getCommunity(cityCode, locationY, locationX, TextUtils.isEmpty(etCommunityName.getText()) ? null : etCommunityName.getText().toString());
                } else {
                    srlCommunity.finishLoadmore();
                }
            }
        });
    }

    /**
     * Joins the community on the server, and on success passes the pick to setKv with isFinus
     * true. The request sends isReceiveMessage 1 whatever the switch state, which only reaches
     * setKv.
     */
    final void addUserCommunity(boolean mSwitchButtonChecked, CommunityBean communityBean) {
        AddUserCommunityBean addUserCommunityBean = new AddUserCommunityBean();
        addUserCommunityBean.communityId = communityBean.communityId;
        addUserCommunityBean.isReceiveMessage = 1;
        NetWorkManager.getRequest().addUserCommunity(addUserCommunityBean)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        setKv(0, mSwitchButtonChecked, communityBean, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toastShortMessage(e.getMessage());
                    }

                    // Overrides MyObserver's setActivity without calling super: it sets the
                    // 'setActivity' flag in storage and opens LoginActivity.
                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        MMKVUtil.setBoolKv("setActivity", true);
                        startActivity(new Intent(CommunityActivity.this, LoginActivity.class));
                    }
                });
    }

    /**
     * Applies a chosen community. Switch 1, the look path, stores it and opens MainActivity.
     * Otherwise mType decides: the two address types return the community and its district to the
     * caller, meCommunity closes only after a server join, addHouse just closes, and the default
     * stores id, name, Switch and the dialog flag, then opens MainActivity.
     */
    final void setKv(int Switch, boolean mSwitchButtonChecked, CommunityBean communityBean, boolean isFinus) {
        if (Switch == 1) {
            MMKVUtil.setLongKvPN("communityId", communityBean.communityId);
            MMKVUtil.setStringKvPN("communityName", communityBean.name);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            if ("addAddress".equals(mType)) {
                Intent it = new Intent(this, MeAddAddressActivity.class);
                it.putExtra("communityId", communityBean.communityId);
                it.putExtra("communityName", communityBean.name);
                it.putExtra("districtCode", communityBean.districtCode);
                it.putExtra("districtName", communityBean.districtName);
                // The address replies are told apart by result code: 2 here and 34 for
                // editAddress.
                setResult(2, it);
            } else if ("editAddress".equals(mType)) {
                Intent it = new Intent(this, MeEditAddressActivity.class);
                it.putExtra("communityId", communityBean.communityId);
                it.putExtra("communityName", communityBean.name);
                it.putExtra("districtCode", communityBean.districtCode);
                it.putExtra("districtName", communityBean.districtName);
                setResult(34, it);
            } else if ("meCommunity".equals(mType)) {
                // Without a server join (the dialog's 'no', or the dialog skipped), meCommunity
                // stays on this screen.
                if (!isFinus) {
                    return;
                }
                finish();
            } else if ("addHouse".equals(mType)) {
                finish();
            } else {
                MMKVUtil.setLongKvPN("communityId", communityBean.communityId);
                MMKVUtil.setStringKvPN("communityName", communityBean.name);
                // Switch is 0 on every path that reaches here, because 1 is handled above, so
                // isReceiveMessage is stored as 0.
                MMKVUtil.setIntKvPN("isReceiveMessage", Switch);
                MMKVUtil.setBoolKvPN("communityDialog" + communityBean.communityId, mSwitchButtonChecked);
                Logger.e("communityId--setKv-->" + communityBean.communityId);
                Logger.e("communityName--setKv-->" + communityBean.name);
                startActivity(new Intent(this, MainActivity.class));

            }
            // Every path in this branch except meCommunity without a join, which returned above,
            // closes the screen.
            finish();
        }
    }

    @Override
    protected void onResume() {
        pageIndex = 1;
        // Setting totalPage to 1 blocks load-more until the new page-1 reply sets the real count.
        totalPage = 1;
        if (TextUtils.isEmpty(MMKVUtil.getStringValue("cityName"))) {
            getPermissionsInfo();
        } else {
            cityName = MMKVUtil.getStringValue("cityName");
            tvCommunityCityName.setText(cityName);
            locationX = MMKVUtil.getStringValue("LocationX");
            locationY = MMKVUtil.getStringValue("LocationY");
            // Loading runs as a chain: city name to cityCode, then page 1 of communities.
            getCityCode(cityName, locationX, locationY);
        }
        Logger.e("cityCode--onResume-->" + cityName);
        Logger.e("LocationX--onResume-->" + locationX);
        Logger.e("LocationY--onResume-->" + locationY);
        super.onResume();
    }

    private void getCityCode(String cityName, String LocationX, String LocationY) {
        NetWorkManager.getRequest().getCityCode(cityName)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommunityCityCodeBean>>() {
                    @Override
                    public void onNext(Response<CommunityCityCodeBean> response) {
                        Logger.e("cityCode--onNext-->" + (response.getData().cityCode != null ? response.getData().cityCode : "没有cityCode"));
                        cityCode = response.getData().cityCode;
                        // Y is passed before X to match getCommunity's parameter order, and a null
                        // name marks an unfiltered load; the page used is whatever pageIndex holds
                        // when the reply arrives, normally the 1 set in onResume.
                        getCommunity(response.getData().cityCode, LocationY, LocationX, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toastShortMessage(e.getMessage());
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(CommunityActivity.this, LoginActivity.class);
                    }
                });
    }

    /**
     * Requests page pageIndex with a page size of 10; page 1 takes a new sequence number, and
     * later pages keep the current one.
     */
    private void getCommunity(String cityCode, String locationY, String locationX, String name) {
        final int page = pageIndex;
        // Example: searchSeq 4 and a new search give seq 5, and a load-more is also tagged 5; if
        // the user types again, searchSeq becomes 6 and the page-2 reply tagged 5 is ignored.
        final int seq = page == 1 ? ++searchSeq : searchSeq;
        NetWorkManager.getRequest().getCommunity(page + "", "10", userId, cityCode, locationY, locationX, name)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<CommunityBean>>>() {
                    @Override
                    public void onNext(Response<List<CommunityBean>> listResponse) {
                        // Stale reply: close any load-more spinner and leave the list alone.
                        if (seq != searchSeq) {
                            srlCommunity.finishLoadmore();
                            return;
                        }
                        // Only a first page can change what is shown, so only it updates shownSeq,
                        // which turns load-more back on for this search.
                        if (page == 1) {
                            shownSeq = seq;
                        }
                        Logger.e("data----getTotalPage" + listResponse.getPage().getTotalPage());
                        Logger.e("data----getPageSize" + listResponse.getPage().getPageSize());
                        Logger.e("data----getPage" + listResponse.getPage().getPage());
                        // An empty reply hides the list and leaves totalPage unchanged; a null
                        // name (unfiltered load) shows the city hint, and any non-null text, even
                        // an empty one, shows the search hint.
                        if (listResponse.getData() == null || listResponse.getData().size() == 0) {
                            srlCommunity.setVisibility(View.GONE);
                            rvCommunity.setVisibility(View.GONE);
                            if (name == null) {
                                tvCommunityCityPoint.setVisibility(View.VISIBLE);
                                tvCommunityPoint.setVisibility(View.GONE);

                            } else {
                                tvCommunityPoint.setVisibility(View.VISIBLE);
                                tvCommunityCityPoint.setVisibility(View.GONE);
                            }
                        } else {
                            totalPage = listResponse.getPage().getTotalPage();
                            srlCommunity.setVisibility(View.VISIBLE);
                            rvCommunity.setVisibility(View.VISIBLE);
                            tvCommunityCityPoint.setVisibility(View.GONE);
                            tvCommunityPoint.setVisibility(View.GONE);
                            // A later page within the reported total is added to the end; page 1,
                            // and any other case, replaces the list.
                            if (page > 1 && page <= listResponse.getPage().getTotalPage()) {
                                srlCommunity.finishLoadmore();
                                mCommunityAdapter.addMoreData(listResponse.getData());
                            } else {
                                Logger.e("data---->" + listResponse.getData().toString());
                                srlCommunity.finishLoadmore();
                                mCommunityAdapter.clearOldDataAndAddNewData(listResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toastShortMessage(e.getMessage());
                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {
                        super.setActivity(CommunityActivity.this, LoginActivity.class);
                    }
                });
    }

    @OnClick({R.id.ly_community_back, R.id.ly_community_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_community_city:
                startActivity(new Intent(this, CityHomeActivity.class));
                break;
            case R.id.ly_community_back:
                if (!TextUtils.isEmpty(mType)) {
                    finish();
                    return;
                }
                // With any mType the screen just closes; otherwise a non-empty stored 'user_token'
                // picks MainActivity over LoginActivity.
                if (!TextUtils.isEmpty(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_token", ""))) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                finish();

                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mType)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_token", ""))) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    protected boolean isShouldHideKeyboard(boolean isShouldHideKeyboard) {
        return super.isShouldHideKeyboard(true);
    }
}
