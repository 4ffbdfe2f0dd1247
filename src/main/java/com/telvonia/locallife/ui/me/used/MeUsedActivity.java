/*
 * Shows the user's second-hand trading screen: two fixed tabs, sold and bought, each a ViewPager2
 * page, above two income figures fetched on every resume. initData fills the tab list and then
 * calls initNetWork, which wires the pager and tab strip to that list. The list must be filled
 * first, because the item count and the tab titles both read it. Selecting a tab pushes that tab's
 * type code into the last fragment the adapter built. Leaving the screen resets the code to the
 * first tab's.
 */
package com.telvonia.locallife.ui.me.used;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.post.goods.GoodsType;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.me.used.MeUsedApi;
import com.telvonia.locallife.base.viewpage.BaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class MeUsedActivity extends BaseFragmentActivity {

    @BindView(R.id.me_used_used_all_price)
    TextView meUsedUsedAllPrice;
    @BindView(R.id.me_used_get_price)
    TextView meUsedGetPrice;
    @BindView(R.id.me_used_ty)
    TabLayout meUsedTy;
    @BindView(R.id.me_used_vp)
    ViewPager2 meUsedVp;
    /**
     * The order is fixed: index 0 holds type 1 and index 1 holds type 2, so a tab position maps
     * straight to an index here.
     */
    private List<GoodsType> mGoodsTypeList = new ArrayList<>();
    /**
     * Holds only the fragment most recently returned by createFragment, so with two pages it
     * refers to whichever page was built last.
     */
    private MeUsedFragment mMeUsedFragment;


    @Override
    protected void onResume() {
        // Runs on every resume, so the balance and withdrawable figures refresh after the user
        // returns from another screen. A null result leaves the previous text in place.
        MeUsedApi.getInstance().setApiData(this)
                .usedIncomeListener(e -> {
                    if (e != null) {
                        // Concatenating with an empty string turns the numeric field into its text
                        // form for setText.
                        meUsedUsedAllPrice.setText("" + e.balance);
                        meUsedGetPrice.setText("" + e.unusedWithdrawPrice);
                    }
                });
        super.onResume();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_me_used;
    }

    @Override
    public void initData() {
        // Runs for i = 1 and i = 2 only, giving two entries whose type equals i.
        for (int i = 1; i < 3; i++) {
            GoodsType mGoodsType = new GoodsType();
            switch (i) {
                case 1:
                    mGoodsType.name = "卖出的";
                    mGoodsType.type = 1;
                    break;
                case 2:
                    mGoodsType.name = "买入的";
                    mGoodsType.type = 2;
                    break;

            }
            mGoodsTypeList.add(mGoodsType);
        }

        initNetWork();
        meUsedTy.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mMeUsedFragment != null) {
                    // Maps the tab to its code, e.g. selecting position 1 passes type 2.
                    mMeUsedFragment.setCode(mGoodsTypeList.get(tab.getPosition()).type);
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
        meUsedVp.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each call builds a new fragment and overwrites the stored reference.
                mMeUsedFragment = MeUsedFragment.getInstance();
                return mMeUsedFragment;
            }

            @Override
            public int getItemCount() {
                // Returns 2 here, because initData filled the list before calling initNetWork.
                return mGoodsTypeList.size();
            }
        });
        // -1 is ViewPager2's default limit constant, which leaves off-screen page caching to the
        // underlying RecyclerView.
        meUsedVp.setOffscreenPageLimit(-1);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(meUsedTy, meUsedVp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                //根据栏目设置对应栏目名称
                tab.setText(mGoodsTypeList.get(position).name);
            }
        });
        //执行关联
        tabLayoutMediator.attach();
    }

    /**
     * 恢复数据
     */
    private void resetData() {
        // Puts the first tab's type code (1) back so the next screen that reads it starts on the
        // sold list.
        if (mMeUsedFragment != null) {
            mMeUsedFragment.setCode(mGoodsTypeList.get(0).type);
        }
        if (meUsedTy != null) {
            try {
                // getTabAt returns null when no tab exists at index 0, and the catch absorbs the
                // resulting exception.
                meUsedTy.getTabAt(0).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回键事件
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reset runs after super.onBackPressed, which normally starts finishing the activity.
        // Because the fragment's type code is static, the reset value outlives this activity.
        resetData();
    }

    @OnClick({R.id.ry_post})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ry_post) {
            // 当点击了返回时就恢复数据
            resetData();
            // The ry_post view acts as this screen's close button.
            finish();
        }
    }


}
