/*
 * Builds the home screen: initData sets up layout managers, adapters and tap routes for the
 * entry-button grid, the auto-scrolling notice list, the article list and the points-goods grid,
 * and each adapter starts with an empty list. Every onResume calls initNetWork, whose HomeApi
 * callbacks refill the banner, the sensor readings and each list by replacing its contents.
 * initData reads mCommunityId once; it is then sent to each API call and passed as the
 * "communityId" extra to the property, notice, article and video screens. Taps on fixed views
 * reach onClick through the generated binding. EventBus messages update the unread badge while the
 * fragment is registered, from onStart until onDestroyView.
 */
package com.telvonia.locallife.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.example.bannerlibrary.BannerView;
import com.example.bannerlibrary.entity.HomeBannerEntry;
import com.example.bannerlibrary.transformer.DepthPageTransformer;
import com.example.immersionbarlibrary.ImmersionBar;
import com.example.networklibrary.network.api.bean.home.ArticleBean;
import com.example.networklibrary.network.api.bean.home.BannerBean;
import com.example.networklibrary.network.api.bean.home.DetectBean;
import com.example.networklibrary.network.api.bean.home.IntegralGoodsHomeBean;
import com.example.networklibrary.network.api.bean.home.MangerServicePhoneBean;
import com.example.networklibrary.network.api.bean.home.MoreBtBean;
import com.example.networklibrary.network.api.bean.home.NoticeBean;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.VideoActivity;
import com.telvonia.locallife.activity.community.CommunityActivity;
import com.telvonia.locallife.adapter.home.ArticleAdapter;
import com.telvonia.locallife.adapter.home.AutoPollAdapter;
import com.telvonia.locallife.adapter.home.HomeMoreBtAdapter;
import com.telvonia.locallife.adapter.home.integral.IntegralAdapter;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.api.home.HomeApi;
import com.telvonia.locallife.api.home.IHomeDataListener;
import com.telvonia.locallife.api.home.IMangerServiceListener;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.lfmf.NoDeviceActivity;
import com.telvonia.locallife.ui.home.article.ArticleListActivity;
import com.telvonia.locallife.ui.home.communityproperty.CommunityPropertyActivity;
import com.telvonia.locallife.ui.home.integral.detail.IntegralDetailActivity;
import com.telvonia.locallife.ui.home.integral.mall.IntegralMallActivity;
import com.telvonia.locallife.ui.home.message.MessageActivity;
import com.telvonia.locallife.ui.home.notice.NoticeListActivity;
import com.telvonia.locallife.ui.home.shop.ShopActivity;
import com.telvonia.locallife.ui.home.visitor.AddVisitorActivity;
import com.telvonia.locallife.utils.Location.TencentLoactionUtils;
import com.telvonia.locallife.utils.event.MessageEvent;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.AutoPollRecyclerView;
import com.telvonia.locallife.view.ShadowDrawable;
import com.telvonia.locallife.view.SpacesItemDecoration;
import com.telvonia.locallife.view.layoutmannager.MyGridLayoutManager;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;
import com.telvonia.locallife.view.layoutmannager.MyStaggeredGridLayoutManager;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

  @BindView(R.id.tv_home_community_name) TextView tvHomeCommunityName;
  @BindView(R.id.bv_home_data) BannerView bvHomeData;
  @BindView(R.id.tv_home_temperature) TextView tvHomeTemperature;
  @BindView(R.id.tv_home_humidity) TextView tvHomeHumidity;
  @BindView(R.id.tv_home_pm) TextView tvHomePm;
  @BindView(R.id.rv_home_more_bt) RecyclerView rvHomeMoreBt;
  @BindView(R.id.av_home) AutoPollRecyclerView avHome;
  @BindView(R.id.rv_home_article) RecyclerView rvHomeArticle;
  @BindView(R.id.rv_home_integral) RecyclerView rvHomeIntegral;
  @BindView(R.id.ly_home) LinearLayout lyHome;
  AutoPollAdapter mAutoPollAdapter;
  HomeMoreBtAdapter mHomeMoreBtAdapter;
  ArticleAdapter mArticleAdapter;
  IntegralAdapter mIntegralAdapter;

  @BindView(R.id.flipper) ViewFlipper mViewFlipper;
  /**
   * Public, and updated only from the EventBus handler at the end of the class.
   */
  @BindView(R.id.tv_message_unread_main) public TextView mUnReadNumTv;
  /**
   * Read from key-value storage in initData and kept for the fragment's life, so a community
   * change is seen only after the fragment is created again.
   */
  private Long mCommunityId;
  private String communityName;

  /**
   * Reused across banner callbacks and cleared at the start of each one, so repeated resumes never
   * stack pages.
   */
  List<HomeBannerEntry> mHomeBannerEntryList = new ArrayList<>();

  @Override public int getLayout() {
    return R.layout.fragment_home;
  }

  /**
   * onStart runs each time the fragment becomes visible again, and EventBus throws if the same
   * subscriber registers twice, so the check guards repeat visits.
   */
  @Override public void onStart() {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Runs the one-time setup. No adapter gets data here; each one stays empty until the matching
   * initNetWork callback fires.
   */
  @Override public void initData() {
    TencentLoactionUtils.getInstance().StartTencentLoaction(getActivity());
    ImmersionBar.with(this).statusBarDarkFont(true, 1).fitsSystemWindows(true).statusBarColor(R.color.yellow)
            .init();

    bvHomeData.setPageTransformer(true, new DepthPageTransformer());
    // The name is shown at once, while the id is only stored for later API calls and intent
    // extras.
    mCommunityId=MMKVUtil.getLongValuePN("communityId");
    communityName= MMKVUtil.getStringValuePN("communityName");
    tvHomeCommunityName.setText(communityName);
    Logger.e("HomeFragment--communityId-->" + mCommunityId);
    // Four columns, with scrolling turned off on the grid itself.
    rvHomeMoreBt.setLayoutManager(
        new MyGridLayoutManager(mContext, 4).setScrollEnabled(false));
    mHomeMoreBtAdapter = new HomeMoreBtAdapter(mContext, R.layout.adapter_home_more_bt, new ArrayList<>());
    // Routes by data.code. A code missing from the switch does nothing, and "shangjiafuwu" only
    // shows a long toast. Only the property and notice screens receive the community id.
    mHomeMoreBtAdapter.setAdapterItemOnclickListener((data, type, position) -> {
      switch (data.code){
        case "shequwuye":
          startActivity(new Intent(getActivity(), CommunityPropertyActivity.class).putExtra("communityId",mCommunityId));
          break;
        case "shangjiafuwu":
          toastLongMessage("此功能即将上线，敬请期待！");
          break;
        case "shequgonggao":
          startActivity(new Intent(getActivity(), NoticeListActivity.class).putExtra("communityId",mCommunityId));
          break;
        case "laifushangjia":
          startActivity(new Intent(getActivity(), ShopActivity.class));
          break;
        case "jifenshangcheng":
          startActivity(new Intent(getActivity(), IntegralMallActivity.class));
          break;
        case "fangkeyaoqing":
          startActivity(new Intent(getActivity(), AddVisitorActivity.class));
          break;
      }
    });
    rvHomeMoreBt.setAdapter(mHomeMoreBtAdapter);
    avHome.setLayoutManager(new LinearLayoutManager(mContext));
    mAutoPollAdapter = new AutoPollAdapter(mContext, R.layout.adapter_home_auto_poll_item, new ArrayList<>());
    avHome.setAdapter(mAutoPollAdapter);
    // Polling starts while the adapter is still empty, and the rows appear when noticeListener
    // fills it.
    avHome.start();
    // Returning false leaves each touch unconsumed, so the view still gets its own scroll and
    // click handling.
    avHome.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        return false;
      }
    });
    rvHomeArticle.setLayoutManager(new MyLinearLayoutManager(mContext).setScrollEnabled(false));
    mArticleAdapter = new ArticleAdapter(mContext, R.layout.adapter_home_article_item, new ArrayList<>());
    // Every article tap opens the full article list for the community. The tapped item and its
    // position are not passed on.
    mArticleAdapter.setAdapterItemOnclickListener((data, type, position) -> {
      startActivity(new Intent(getActivity(), ArticleListActivity.class).putExtra("communityId",mCommunityId));
    });
    rvHomeArticle.setAdapter(mArticleAdapter);
    rvHomeIntegral.setLayoutManager(new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).setScrollEnabled(false));
    mIntegralAdapter = new IntegralAdapter(mContext, R.layout.adapter_home_integral_item, new ArrayList<>());
    mIntegralAdapter.setAdapterItemOnclickListener((data, type, position) -> {
      // Only the tapped item's integralGoodsId is passed, and the detail screen loads the rest
      // itself.
      startActivity(new Intent(getActivity(), IntegralDetailActivity.class).putExtra("integralGoodsId",data.integralGoodsId));

    });
    rvHomeIntegral.setAdapter(mIntegralAdapter);
    rvHomeIntegral.addItemDecoration(new SpacesItemDecoration(R.dimen.x8));

  }

  /**
   * The shadow is drawn on lyHome once the view exists. All its colours and sizes are resource
   * ids.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ShadowDrawable.setShadowDrawable(lyHome, R.color.colorWhite,
        R.dimen.x12, R.color.shad_gray,
        R.dimen.x12, R.dimen.x0,
        R.dimen.y6);
  }
  
  
  /**
   * Each id listed here must also have a listener in HomeFragment_ViewBinding, or its case below
   * never runs.
   */
  @OnClick({ R.id.ry_home_community, R.id.ly_home_goods, R.id.home_lf, R.id.av_home, R.id.ly_home_av, R.id.ry_point_more,R.id.ll_service,R.id.flipper,R.id.fl_notice})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.ry_home_community:
        startActivity(new Intent(getActivity(), CommunityActivity.class));
        // The host activity is finished after the community picker opens, so Back does not return
        // to this stale home screen.
        getActivity().finish();
        break;
      case R.id.ly_home_goods:
        // The status bar turns white before the bottom bar switches to tab index 1, because this
        // fragment set it to yellow in initData.
        ImmersionBar.with(this).statusBarDarkFont(true, 1).fitsSystemWindows(true).statusBarColor(R.color.colorWhite)
                .init();
        MainActivity.mMainActivity.getBottomBarLayout().setCurrentItem(1);
        break;
      case R.id.home_lf:
        // Asynchronous: when the box list for the community arrives, a non-empty list opens
        // VideoActivity and an empty one opens NoDeviceActivity.
        LfmfApi.getInstance().setApiData(getActivity(),mCommunityId,"").expressBoxListener((expressBoxBeans)->{
          if(expressBoxBeans.size()>0){
            startActivity(new Intent(getActivity(), VideoActivity.class).putExtra("communityId",mCommunityId));

          }else {
            startActivity(new Intent(getActivity(), NoDeviceActivity.class));

          }
        });

        break;
      // The auto-poll list, its container and the flipper all lead to the same notice list.
      case R.id.av_home:
      case R.id.ly_home_av:
      case R.id.flipper:
        startActivity(new Intent(getActivity(), NoticeListActivity.class).putExtra("communityId",mCommunityId));
        break;
      case R.id.ry_point_more:
        startActivity(new Intent(getActivity(), IntegralMallActivity.class));
        break;
      case R.id.ll_service:
        // Fetches the keeper's phone for the community. An empty or null number shows a short
        // toast. Otherwise ACTION_DIAL opens the dialer with a "tel:" number filled in, which
        // needs no call permission because nothing is dialled automatically.
        HomeApi.getInstance().setApiData(getActivity(),mCommunityId).setMangerServiceListener(new IMangerServiceListener() {
          @Override
          public void MangerServicePhone(MangerServicePhoneBean mangerServicePhoneBean) {
            if(TextUtils.isEmpty(mangerServicePhoneBean.keeperPhone)){
              toastShortMessage("暂无管家电话");
            }else {
              Intent intent = new Intent(android.content.Intent.ACTION_DIAL);
                  intent.setData(Uri.parse("tel:"+mangerServicePhoneBean.keeperPhone));
                  startActivity(intent);
            }
          }
        });
        break;
        case R.id.fl_notice:
          startActivity(new Intent(getActivity(), MessageActivity.class));
          break;
    }
  }

  /**
   * Data reloads on every resume, including the return from a child screen, so all sections show
   * the latest server state.
   */
  @Override public void onResume() {
    initNetWork();
    super.onResume();
  }

  /**
   * The byte 1 goes to HomeApi with the community id. Results arrive through separate callbacks,
   * each replacing exactly one section.
   */
  @Override protected void initNetWork() {
 HomeApi.getInstance()
     .setApiData(getActivity(),mCommunityId,(byte) 1)
         .homeDataListener(new IHomeDataListener() {
           @Override public void bannerDataListener(List<BannerBean> bannerBeans) {
             mHomeBannerEntryList.clear();
             Stream.of(bannerBeans).forEach((data)->{
              mHomeBannerEntryList.add(
                  new HomeBannerEntry("", "", data.picture));
             });
             bvHomeData.setEntries(Api.data(mHomeBannerEntryList));
             // With exactly one page the rotation stops, since there is nothing to cycle to.
             if (mHomeBannerEntryList.size() == 1) {
               bvHomeData.stop();
             }
               // Logs the first picture URL, or a fixed text when the list is empty, which avoids
               // get(0) on an empty list.
               Logger.e("BannerBean--->"+(bannerBeans.size()!=0?bannerBeans.get(0).picture:"没有banner图"));
           }

           @Override public void detectDataListener(DetectBean detectBean) {
             // A null reading keeps the text from the previous load instead of clearing it.
             if(detectBean!=null){
               tvHomeTemperature.setText("温度 : " +detectBean.temperature);
               tvHomeHumidity.setText("湿度 : " +detectBean.humidity);
               tvHomePm.setText("PM2.5 : " +detectBean.pm);
             }
           }

           @Override public void listListener(List<MoreBtBean> list) {
             Log.d("TAG", "listListener: ==="+new Gson().toJson(list));
            mHomeMoreBtAdapter.clearOldDataAndAddNewData(list);
           }

           @Override public void noticeListener(List<NoticeBean> list) {
             // The same notices feed both the scrolling list and the flipper.
             mAutoPollAdapter.clearOldDataAndAddNewData(list);
             setFilpperData(list);
           }

           @Override public void articleListener(List<ArticleBean> list) {
             mArticleAdapter.clearOldDataAndAddNewData(list);
           }

           @Override public void integralListener(List<IntegralGoodsHomeBean> list) {
             mIntegralAdapter.clearOldDataAndAddNewData(list);
           }
         });
  }



  /**
   * Inflates one row per notice and joins label and title with " : ". For example, label "Repair"
   * and title "Water off" give "Repair : Water off". For an empty list the flipper has no
   * children, but flipping still starts.
   */
  final void setFilpperData(List<NoticeBean> homeNoticeBeans) {
    // data is reloaded on every resume, so drop the notices shown before
    mViewFlipper.removeAllViews();
    for (NoticeBean data : homeNoticeBeans) {
      View view = getLayoutInflater().inflate(R.layout.adapter_home_auto_poll_item, null);
      TextView tv = view.findViewById(R.id.adapter_home_auto_item_tv);
      tv.setText(
          data.noticeLabel + " : " + data.title);
      mViewFlipper.addView(view);
    }



    // Each notice slides in and out with these animations and stays for 2000 ms before the next
    // one.
    mViewFlipper.setInAnimation(getActivity(), R.anim.notice_in);
    mViewFlipper.setOutAnimation(getActivity(), R.anim.notice_out);
    mViewFlipper.setAutoStart(true);
    mViewFlipper.setFlipInterval(2000);
    mViewFlipper.startFlipping();
  }

  /**
   * Polling stops before the views go away, and the subscriber is removed here rather than in
   * onStop, so badge events still arrive while the fragment is only hidden.
   */
  @Override public void onDestroyView() {
    avHome.stop();
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }
  /**
   * Runs on the main thread because it changes views. The flag "unread" shows the badge with the
   * message, so a message of 3 shows "3". The flag "ignoreAll" hides the badge, and any other flag
   * is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void event(MessageEvent<MessageEvent> messageEvent) {
    Log.d("TAG", "event: ===" + new Gson().toJson(messageEvent));
    if (messageEvent.getFlag().equals("unread")) {
      mUnReadNumTv.setVisibility(View.VISIBLE);
      mUnReadNumTv.setText("" + String.valueOf(messageEvent.getMessage()));
    } else if(messageEvent.getFlag().equals("ignoreAll")){
      mUnReadNumTv.setVisibility(View.GONE);
    }
  }

}
