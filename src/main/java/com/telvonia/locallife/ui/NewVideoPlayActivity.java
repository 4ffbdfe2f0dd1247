/*
 * Hosts the main screen: a bottom bar with home and mine tabs, a central main button, and a
 * content frame. The frame shows one lazily created fragment at a time. Clicks, onResume,
 * CallBackValue messages and AFInterface callbacks from VideoPlayFragment all end in
 * selectFragment. selectFragment hides every existing fragment, adds or shows the one for the
 * given code, and commits. Choices depend on values read from SpUtil, and the main flag decides
 * whether onResume picks the page again.
 */
package com.telvonia.locallife.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.example.videolibra.video.AFInterface;
import com.example.videolibra.video.camera.util.SpUtil;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.reciver.interfaces.CallBackValue;
import com.telvonia.locallife.reciver.manager.AppManager;
import com.telvonia.locallife.reciver.utils.StatusBarUtil;
import com.telvonia.locallife.ui.dashboard.DashboardFragment;
import com.telvonia.locallife.ui.home.VideoPlayFragment;
import com.telvonia.locallife.ui.me.MeFragment;
import com.telvonia.locallife.ui.me.coupon.MeCouponFragment;
import com.telvonia.locallife.utils.UmengHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewVideoPlayActivity extends BaseActivity implements View.OnClickListener, CallBackValue, AFInterface {
    private LinearLayout mLlBotBar = null;
    private LinearLayout llHome = null;
    private LinearLayout llMine = null;
    private ImageView ivHome = null;
    private ImageView ivMain = null;
    private ImageView ivMine = null;
    private TextView tvHome = null;
    private TextView tvMine = null;


    /**
     * firstFragment and mineFragment are separate MeFragment instances, for codes 10001 and 10004;
     * each is created on its first selection and afterwards only shown or hidden.
     */
    private MeFragment firstFragment ;
    private VideoPlayFragment videoPlayFragment ;
    private MeFragment mineFragment;
    private DashboardFragment blankFragment;
    private MeCouponFragment primaryFragment;
    private final String TAG = "Fsh_M_HomeA----";
    private long mWaitTime = 2000;
    private long mTochTime = 0;
    private String oSName;
    private String rongGroupId;
    private String rongUserId;
    /**
     * Set to true by codes 10002 and 10005 and to false by 10001 and 10004. onResume only
     * reselects a page while it is true, so a tab chosen from the bottom bar stays in place after
     * the activity comes back.
     */
    private boolean main = true;
    private PackageInfo pkg;
    /**
     * Static, so every instance shares one list. A copy-on-write list lets refreshLogInfo iterate
     * over a snapshot while other code appends.
     */
    public static List<String> logList = new CopyOnWriteArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_new_video_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEntity();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        Log.e("HomeActivity_", "onResume()");
        super.onResume();
        Log.d(TAG, "onResume: "+SpUtil.getInstance(this).getString("LOGIN_STATUS", null));

        // When a tab was the last page (main false), nothing changes; otherwise the page is chosen
        // again from the login status stored in SpUtil.
        if (!main){

        }else{
            // TextUtils.equals treats null as unequal to any string, so a missing status leads to
            // the video page (10002); only this exact stored value picks the blank page (10005).
            if (TextUtils.equals("FALICITY_NO", SpUtil.getInstance(this).getString("LOGIN_STATUS", null))) {
                selectFragment(10005);
            }else{
                selectFragment(10002);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        Log.e("HomeActivity_", "onStart()");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        Log.e("HomeActivity_", "onRestart()");
        super.onRestart();
    }

    private void initEntity() {

    }

    @Override
    public void initData() {

    }

    /**
     * Binds the bottom bar and main button and registers this activity as their click listener. It
     * must run before any selectFragment call, because clearBottom and the tab cases use tvHome,
     * tvMine, ivHome and ivMine.
     */
    private void initView() {
        StatusBarUtil.setStatusBar(this);
        StatusBarUtil.delStatusBg(NewVideoPlayActivity.this);
        //底部按钮
        SpUtil.getInstance(this).save("IS_POINT_SHOW", true);
        llHome = (LinearLayout) findViewById(R.id.ll_bottom_home);
        llHome.setOnClickListener(this);
        ivHome = (ImageView) findViewById(R.id.iv_bottom_home);
        mLlBotBar = (LinearLayout) findViewById(R.id.ll_bottom);
        tvHome = (TextView) findViewById(R.id.tv_bottom_home);
        ivMain = (ImageView) findViewById(R.id.iv_home_main);
        ivMain.setOnClickListener(this);
        llMine = (LinearLayout) findViewById(R.id.ll_bottom_mine);
        llMine.setOnClickListener(this);
        ivMine = (ImageView) findViewById(R.id.iv_bottom_mine);
        tvMine = (TextView) findViewById(R.id.tv_bottom_mine);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom_home:
                UmengHelper.onEvent(NewVideoPlayActivity.this, "service");

                clickFragment(10001);

                break;
            case R.id.iv_home_main:
                UmengHelper.onEvent(NewVideoPlayActivity.this, "main");
                // A stored SP_NO_DATA marker forces the blank page; otherwise only an exact match
                // with the logged-in value opens the video page. Example: with no login status
                // stored, this click shows the blank page, while onResume with the same storage
                // shows the video page, because onResume compares against the other value.
                if (TextUtils.equals(  SpUtil.getInstance(this).getString("SP_NO_DATA", null), "SP_NO_DATA")) {
                    selectFragment(10005);
                }else{
                    if (TextUtils.equals("FALICITY_YES", SpUtil.getInstance(this).getString("LOGIN_STATUS", null))) {
                        clickFragment(10002);
                    }else{
                        selectFragment(10005);
                    }
                }

                break;
            case R.id.ll_bottom_mine:
                UmengHelper.onEvent(NewVideoPlayActivity.this, "mine");

                clickFragment(10004);

                break;
            default:
        }
    }

    /**
     * Resets both tab labels, then forwards only codes 10001, 10002 and 10004 to selectFragment;
     * any other code just leaves the labels reset.
     */
    public void clickFragment(int resId) {
        clearBottom();
        switch (resId) {
            case 10001:
                selectFragment(10001);
                break;
            case 10002:
                selectFragment(10002);
                break;
            case 10004:
                selectFragment(10004);
                break;
            default:
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //隐藏所有的显示的fragment
    private void hideFragment(FragmentTransaction transaction) {
        // Null checks skip fragments that have not been created yet, since each is only made on
        // its first selection.
        if (firstFragment != null) {
            transaction.hide(firstFragment);
        }

        if (blankFragment != null) {
            transaction.hide(blankFragment);
        }
        if (videoPlayFragment != null) {
            transaction.hide(videoPlayFragment);
        }

        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (primaryFragment != null) {
            transaction.hide(primaryFragment);
        }

    }

    /**
     * Each call starts a fresh transaction and hides every created fragment first, so after the
     * commit only the fragment for resId is visible. Codes: 10001 is the first MeFragment, 10002
     * VideoPlayFragment, 10004 the second MeFragment and 10005 DashboardFragment.
     */
    public void selectFragment(int resId) {
        clearBottom();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (resId) {


            case 10001:
                // Posts the plain string "refresh" on the default EventBus, so any subscriber for
                // String events receives it before the switch.
                EventBus.getDefault().post("refresh");
                //刷新我的页面
                main=false;
                ivHome.setImageResource(R.drawable.home_select);
                tvHome.setTextColor(getResources().getColor(R.color.primary_green));


                // The first selection adds the fragment to fl_main_content; later selections only
                // show it, so its state is kept between tab switches.
                if (firstFragment == null) {
                    firstFragment = new MeFragment();
                    transaction.add(R.id.fl_main_content, firstFragment);
                } else {
                    transaction.show(firstFragment);
                }
                SpUtil.getInstance(this).save("IS_POINT_SHOW", true);

                // CONVERSATION acts as a one-shot marker: it is cleared to an empty string before
                // the nested selectFragment call, so the next selection does not trigger it again.
                if (TextUtils.equals(SpUtil.getInstance(this).getString("CONVERSATION", null), "CONVERSATION")) {
                    SpUtil.getInstance(this).save("CONVERSATION", "");
                    selectFragment(10003);
                }
                break;
            case 10002:
                main=true;
                //视频播放页面
                if (videoPlayFragment == null) {
                    videoPlayFragment = new VideoPlayFragment();
                    // Registers this activity as the fragment's AFInterface, so the fragment can
                    // call show and noDevice below.
                    videoPlayFragment.setAfInterface(this);
                    transaction.add(R.id.fl_main_content, videoPlayFragment);
                } else {
                    transaction.show(videoPlayFragment);
                }
                SpUtil.getInstance(this).save("IS_POINT_SHOW", true);

                if (TextUtils.equals(SpUtil.getInstance(this).getString("CONVERSATION", null), "CONVERSATION")) {
                    SpUtil.getInstance(this).save("CONVERSATION", "");
                    selectFragment(10003);
                }
                break;
            case 10004:
                EventBus.getDefault().post("refresh");
                //身份认证
                main=false;
                ivMine.setImageResource(R.drawable.icon_me_id_card);
                tvMine.setTextColor(getResources().getColor(R.color.primary_green));
                if (mineFragment == null) {
                    mineFragment = new MeFragment();
                    transaction.add(R.id.fl_main_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                SpUtil.getInstance(this).save("IS_POINT_SHOW", true);
                break;
            case 10005:
                //空白页面
                main=true;
                if (blankFragment == null) {
                    blankFragment = new DashboardFragment();
                    transaction.add(R.id.fl_main_content, blankFragment);
                } else {
                    transaction.show(blankFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw when the activity state has already been saved;
        // the cost is that this change can be lost if the activity is later restored from that
        // state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sets both tab labels to the unselected color, so selectFragment can then color only the
     * chosen tab.
     */
    private void clearBottom() {
        tvHome.setTextColor(getResources().getColor(R.color.primary_font_fair));
        tvMine.setTextColor(getResources().getColor(R.color.primary_font_fair));

    }

    /**
     * 刷新日志信息
     */

    public void refreshLogInfo() {
        // Joins every entry of logList, each followed by a blank line: for entries "a" and "b" the
        // string becomes "a\n\nb\n\n".
        String info = "";
        for (String log : logList) {
            info += log + "\n\n";
        }

    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
    }

    /**
     * Maps a fragment name received through CallBackValue to a page code. Any other string falls
     * back to the blank page when the SP_NO_DATA marker is stored, and to the video page
     * otherwise.
     */
    @Override
    public void SendMessageValue(String strValue) {
        if (TextUtils.equals("ConversationFragment", strValue)) {
            selectFragment(10003);
        } else if (TextUtils.equals("BlankFragment", strValue)) {
            selectFragment(10005);
        } else if (TextUtils.equals("MainFragment", strValue)) {
            selectFragment(10002);
        } else {
            if (TextUtils.equals( SpUtil.getInstance(this).getString("SP_NO_DATA", null), "SP_NO_DATA")) {
                selectFragment(10005);
            }else{
                selectFragment(10002);
            }


        }
    }

    /**
     * true hides both the main button and the whole bottom bar; false shows both again.
     * VideoPlayFragment can call this through the AFInterface set in selectFragment.
     */
    @Override
    public void show(boolean b) {
        Log.d("show", "show: ----->"+b);
        if (b){
            ivMain.setVisibility(View.GONE);
            mLlBotBar.setVisibility(View.GONE);
        }else{
            ivMain.setVisibility(View.VISIBLE);
            mLlBotBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Switches to the blank page, which also sets main to true, so the next onResume checks the
     * login status again.
     */
    @Override
    public void noDevice() {
        selectFragment(10005);
    }
}
