/*
 * Shows lease goods as tabbed pages, one LeaseGoodsDetailsFragment per category. initData reads
 * the community id from MMKV and then requests the categories. The response builds the ViewPager2
 * adapter and links the tabs, using category names as tab titles. Selecting a tab passes that
 * category's code to the last created fragment through setCode. Back and the close button return
 * to the first category. The phone button dials the relay phone passed in the intent.
 */
package com.telvonia.locallife.ui.dashboard.lease;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.post.goods.GoodsType;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.post.lease.LeaseApi;
import com.telvonia.locallife.api.post.shopping.IGoodsTypeListener;
import com.telvonia.locallife.base.viewpage.BaseFragmentActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：租赁
 */
public class LeaseGoodsActivity extends BaseFragmentActivity {


    @BindView(R.id.tv_post_name)
    TextView tvPostName;
    @BindView(R.id.ry_post)
    RelativeLayout ryPost;
    @BindView(R.id.fy_post_phone)
    RelativeLayout fyPostPhone;
    @BindView(R.id.goods_details_top_ry)
    RelativeLayout goodsDetailsTopRy;
    @BindView(R.id.goods_details_ty)
    TabLayout goodsDetailsTy;
    @BindView(R.id.goods_details_ay)
    AppBarLayout goodsDetailsAy;

    @BindView(R.id.goods_details_vp)
    ViewPager2 goodsDetailsVp;
    /**
     * Set in initData before initNetWork, whose request reads it.
     */
    private Long mCommunityId;

    @Override
    public int getLayout() {
        return R.layout.activity_convenient_rental;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // May be null or empty; onClick checks this before dialing.
        mRelayPhone = intent.getStringExtra("relayPhone");
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        // Read before initNetWork because the category request uses it.
        mCommunityId = MMKVUtil.getLongValuePN("communityId");
        initNetWork();
        goodsDetailsTy.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions index mGoodsTypeList in the same order as the pages. The fragment
                // field is the most recently created page, and is null before any page exists.
                if (mLeaseGoodsDetailsFragment != null)
                    mLeaseGoodsDetailsFragment.setCode(mGoodsTypeList.get(tab.getPosition()).code);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Filled from the category response; tab positions index into it.
     */
    private List<GoodsType> mGoodsTypeList=new ArrayList<>();
    /**
     * Replaced each time the pager creates a page, so it refers to the latest page created.
     */
    private LeaseGoodsDetailsFragment mLeaseGoodsDetailsFragment;

    @Override
    protected void initNetWork() {
        // Cleared so a repeated request does not append the categories a second time.
        mGoodsTypeList.clear();

        LeaseApi.getInstance()
                .setApiData(this, mCommunityId, "")
                .usedTypeListener(new IGoodsTypeListener() {
                    @Override
                    public void goodsTypeListListener(List<GoodsType> bean) {
                        mGoodsTypeList.addAll(bean);
                        // Pages are built from bean and tab titles from mGoodsTypeList; both hold
                        // the same categories, because the list was cleared before addAll.
                        goodsDetailsVp.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
                            @NonNull
                            @Override
                            public Fragment createFragment(int position) {
                                mLeaseGoodsDetailsFragment = LeaseGoodsDetailsFragment.getInstance(bean.get(position).code, mCommunityId);
                                return mLeaseGoodsDetailsFragment;
                            }
                            @Override
                            public int getItemCount() {
                                return bean.size();
                            }
                        });
                        // Set the number of pages that should be retained to either side of the currently visible page(s).
                        goodsDetailsVp.setOffscreenPageLimit(-1);
                        // attach syncs tab selection with the pager and names each tab after its
                        // category.
                        new TabLayoutMediator(goodsDetailsTy, goodsDetailsVp, new TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                tab.setText(mGoodsTypeList.get(position).name);
                            }
                        }).attach();

                    }
                });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, which may already be finishing the activity.
        resetData();
    }

    /**
     * Points the fragment at the first category and selects tab 0. mGoodsTypeList.get(0) needs at
     * least one loaded category. A missing tab 0 ends in the catch block.
     */
    private void resetData() {
        if (mLeaseGoodsDetailsFragment != null)
            mLeaseGoodsDetailsFragment.setCode(mGoodsTypeList.get(0).code);
        if (goodsDetailsTy != null) {
            try {
                goodsDetailsTy.getTabAt(0).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String mRelayPhone;

    @OnClick({R.id.ry_post, R.id.fy_post_phone})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_post:
                // Reset happens before finish, so the static code in the fragment is back on the
                // first category.
                resetData();
                finish();
                break;
            case R.id.fy_post_phone:
                // Empty or null numbers only show a toast.
                if (TextUtils.isEmpty(mRelayPhone)) {
                    toastShortMessage("暂无驿站电话");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in, and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mRelayPhone));
                startActivity(intent);
                break;
        }
    }
}
