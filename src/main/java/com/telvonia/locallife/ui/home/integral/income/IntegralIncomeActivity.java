/*
 * Shows a two-tab screen of integral records, each tab backed by an IntegralIncomeFragment list.
 * initData builds two type entries (codes "1" and "2") and then calls initNetWork, which attaches
 * the pager adapter and the tab mediator. Both read the list, so it must be filled first.
 * Selecting a tab pushes its code into the fragment through setCode, which writes a static value
 * shared by all fragment instances. resetData puts that value back to the first tab's code when
 * the screen is left.
 */
package com.telvonia.locallife.ui.home.integral.income;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.post.goods.GoodsType;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.viewpage.BaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IntegralIncomeActivity extends BaseFragmentActivity {

    @BindView(R.id.me_goods_details_ty)
    TabLayout meGoodsDetailsTy;
    @BindView(R.id.me_goods_details_vp)
    ViewPager2 meGoodsDetailsVp;
    /**
     * Holds only the most recently created page, because createFragment overwrites it for each
     * position. setCode still reaches every instance through the shared static code.
     */
    private IntegralIncomeFragment mIntegralIncomeFragment;
    /**
     * The list order fixes the tab positions: position 0 has code "1" and position 1 has code "2".
     */
    private List<GoodsType> mGoodsTypeList = new ArrayList<>();

    @Override
    public void initData() {
        for (int i = 0; i < 2; i++) {
            GoodsType model = new GoodsType();
            switch (i) {
                case 0:
                    model.name = "收入";
                    model.code = "1";
                    break;
                case 1:
                    model.name = "支出";
                    model.code = "2";
                    break;
            }
            mGoodsTypeList.add(model);
        }
        // Must run after the loop, because the adapter's item count and the tab titles read
        // mGoodsTypeList.
        initNetWork();

        meGoodsDetailsTy.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This is null until the pager has created at least one page.
                if (mIntegralIncomeFragment != null) {
                    mIntegralIncomeFragment.setCode(mGoodsTypeList.get(tab.getPosition()).code);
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
        meGoodsDetailsVp.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), this.getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // ViewPager2 calls this lazily as pages are needed; each call also overwrites the
                // fragment's static mVpCode.
                mIntegralIncomeFragment = IntegralIncomeFragment.getInstance(mGoodsTypeList.get(position).code);
                return mIntegralIncomeFragment;
            }

            @Override
            public int getItemCount() {
                return mGoodsTypeList.size();
            }
        });


        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, so offscreen pages are left to
        // RecyclerView's normal caching.
        meGoodsDetailsVp.setOffscreenPageLimit(-1);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(meGoodsDetailsTy, meGoodsDetailsVp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mGoodsTypeList.get(position).name);
            }
        });
        // attach needs the adapter already set, which is why it comes after setAdapter above.
        tabLayoutMediator.attach();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integral_income;
    }

    /**
     * The fragment code is static and outlives this activity. Without this reset, the next time
     * the screen opens it would load the last selected tab's code (for example "2") while showing
     * tab 0.
     */
    private void resetData() {
        if (mIntegralIncomeFragment != null) {
            mIntegralIncomeFragment.setCode(mGoodsTypeList.get(0).code);
        }
        if (meGoodsDetailsTy != null) {
            try {
                // getTabAt returns null for a missing index; requireNonNull turns that into an
                // exception, which is caught here.
                Objects.requireNonNull(meGoodsDetailsTy.getTabAt(0)).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reset runs whether the screen is left with the back key or with the top bar.
        resetData();
    }

    @OnClick({R.id.me_goods_details_top_ry})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_goods_details_top_ry:
                resetData();
                finish();
                break;
            default:
                break;
        }
    }


}
