/*
 * Shows the user's coupons as two swipeable pages, labelled for unused and expired coupons, under
 * a tab strip. initData fills the category list before initNetWork builds the pager adapter and
 * tab titles from it, so that order is required. Selecting a tab pushes the category type into the
 * last created MeCouponFragment. That type is static, so every coupon page reads it on its next
 * resume.
 */
package com.telvonia.locallife.ui.me.coupon;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.example.networklibrary.network.api.bean.post.goods.GoodsType;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.viewpage.BaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeCouponActivity extends BaseFragmentActivity {

    /**
     * Both views are assigned from the layout by MeCouponActivity_ViewBinding.
     */
    @BindView(R.id.me_coupon_ty)
    TabLayout meCouponTy;
    @BindView(R.id.me_coupon_vp)
    ViewPager2 meCouponVp;


    /**
     * 当前页面优惠券类别
     */
    private List<GoodsType> mGoodsTypeList = new ArrayList<>();
    /**
     * 当前显示的优惠券列表页面
     */
    private MeCouponFragment mMeCouponFragment;


    @Override
    public int getLayout() {
        return R.layout.activity_me_coupon;
    }

    @Override
    public void initData() {
        // Builds two categories: index 0 gets type 0 and index 1 gets type 1, so a tab position
        // equals its type.
        for (int i = 0; i < 2; i++) {
            GoodsType goodsType = new GoodsType();
            switch (i) {
                case 0:
                    goodsType.name = "未使用";
                    goodsType.type = 0;
                    break;
                case 1:
                    goodsType.name = "已失效";
                    goodsType.type = 1;
                    break;
                default:
                    break;
            }
            mGoodsTypeList.add(goodsType);
        }
        // Must run after the list is filled, because the adapter's item count and the tab titles
        // read it.
        initNetWork();
        /**
         * 类别滑动监听
         */
        meCouponTy.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Null until the pager has created its first page; the type set here is static and
                // shared by all coupon pages.
                if (mMeCouponFragment != null) {
                    mMeCouponFragment.setCode(mGoodsTypeList.get(tab.getPosition()).type);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    protected void initNetWork() {
        meCouponVp.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return mGoodsTypeList.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each newly created page overwrites the field, so it holds the most recently
                // created page, not necessarily the visible one.
                mMeCouponFragment = MeCouponFragment.getInstance();
                return mMeCouponFragment;
            }
        });
        // Minus one is ViewPager2's default offscreen limit, which leaves page retention to its
        // internal RecyclerView cache.
        meCouponVp.setOffscreenPageLimit(-1);
        new TabLayoutMediator(meCouponTy, meCouponVp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mGoodsTypeList.get(position).name);
            }
        }).attach();
    }

    private void resetData() {
        if (mMeCouponFragment != null) {
            // Resets the shared type to the first category's value, 0.
            mMeCouponFragment.setCode(mGoodsTypeList.get(0).type);
        }
        if (meCouponTy != null) {
            try {
                //定位到默认选中
                Objects.requireNonNull(meCouponTy.getTabAt(0)).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
