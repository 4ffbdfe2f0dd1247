/*
 * Pairs a ViewPager with a TabLayout. The pager adapter builds the fragment for each position, and
 * setupWithViewPager takes the tab labels from getPageTitle. The back and info icons share one
 * click handler.
 */
package com.telvonia.locallife.ui.home.shop;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;

/**
 * 领券中心: one tab for shop coupons (CouponsFragment) and one for experience coupons
 * (ExperienceCouponFragment).
 */
public class CouponsCenterActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Its length is the page count, so a title added here adds a page, and getItem would fill that
     * page with ExperienceCouponFragment.
     */
    private final String[] mTitles = {"优惠券", "体验券"};

    @Override
    public int getLayout() {
        return R.layout.activity_coupons_center;
    }

    @Override
    public void initData() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when it has no fragment for the position
                // yet, so each page's fragment is normally created once.
                return position == 0 ? new CouponsFragment() : new ExperienceCouponFragment();
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.iv_info, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_info:
                // The button has no listener, so it only dismisses the dialog.
                new AlertDialog.Builder(this).setTitle("领券说明")
                        .setMessage("每张券的使用条件和有效期以券面说明为准。")
                        .setPositiveButton("知道了", null).show();
                break;
            default:
        }
    }
}
