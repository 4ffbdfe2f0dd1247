/*
 * Shows the user's goods orders under five tabs, each pairing a label with an order type code that
 * is handed to a MeGoodsOrderFragment. initData builds the tab list, then initNetWork attaches a
 * ViewPager2 adapter and links the TabLayout to it, and only then registers the tab listener.
 * Selecting a tab sends that tab's type to the most recently created fragment. Leaving the screen,
 * by the top row or by back, resets the type to the first tab's value and selects tab 0.
 */
package com.telvonia.locallife.ui.me.goods;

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

/**
 * 我的商品订单界面
 */
public class MeGoodsOrderActivity extends BaseFragmentActivity {
    /**
     * 顶部标签控件
     */
    @BindView(R.id.me_goods_details_ty)
    TabLayout meGoodsDetailsTy;
    @BindView(R.id.me_goods_details_vp)
    ViewPager2 meGoodsDetailsVp;
    /**
     * Filled once in initData; its order fixes tab position, page count and tab label, e.g.
     * position 2 is labelled 待收货 and carries type 3.
     */
    private List<GoodsType> mGoodsTypeList=new ArrayList<>();
    //内容列表控件
    private MeGoodsOrderFragment mMeGoodsOrderFragment;

    @OnClick(R.id.me_goods_details_top_ry)
    void onClick(View view){
        switch (view.getId()){
            case R.id.me_goods_details_top_ry:
                resetData();
                finish();
                break;
        }
    }
    @Override
    public int getLayout() {
        return R.layout.activity_me_goods_order;
    }


    @Override
    public void initData() {
        // Index 0 gets a null type and the other four get the fixed codes 0, 3, 4 and 7.
        for (int i = 0; i < 5; i++) {
            GoodsType goodsType=new GoodsType();
            switch (i){
                case 0:
                    goodsType.name="全部";
                    goodsType.type=null;
                    break;
                case 1:
                    goodsType.name="代付款";
                    goodsType.type=0;
                    break;
                case 2:
                    goodsType.name="待收货";
                    goodsType.type=3;
                    break;
                case 3:
                    goodsType.name="已完成";
                    goodsType.type=4;
                    break;
                case 4:
                    goodsType.name="已退款";
                    goodsType.type=7;
                    break;
            }
            mGoodsTypeList.add(goodsType);
        }
        // Must run after the list is filled, because the adapter's item count and the mediator's
        // tab labels both read it.
        initNetWork();


        meGoodsDetailsTy.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stays null until the adapter has created a page; a selection before that is
                // ignored.
                if (mMeGoodsOrderFragment !=null){
                    mMeGoodsOrderFragment.setCode(mGoodsTypeList.get(tab.getPosition()).type);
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

        // createFragment returns a new fragment per position and overwrites mMeGoodsOrderFragment
        // each time, so the field refers to whichever page was created last.
        meGoodsDetailsVp.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(),getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
              mMeGoodsOrderFragment= MeGoodsOrderFragment.getInstance();
                return mMeGoodsOrderFragment;
            }

            @Override
            public int getItemCount() {
                return mGoodsTypeList.size();
            }
        });
        // -1 is the ViewPager2 default offscreen limit value.
        meGoodsDetailsVp.setOffscreenPageLimit(-1);

        //将ViewPager和TabLayout绑定在一起,配合使用ViewPager和ViewPager2的Adapter
        new TabLayoutMediator(meGoodsDetailsTy, meGoodsDetailsVp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The label comes from the same list as the type, so tab text and type code always
                // match by position.
                tab.setText(mGoodsTypeList.get(position).name);
            }
        }).attach();
    }

    /**
     * Sets the first entry's type on the fragment directly, then selects tab 0; if tab 0 was not
     * already selected, the listener sets the same value a second time.
     */
    private void resetData() {
        if (mMeGoodsOrderFragment != null) {
            mMeGoodsOrderFragment.setCode(mGoodsTypeList.get(0).type);
        }
        if (meGoodsDetailsTy!=null){
            try {
                // getTabAt returns null for a missing position, requireNonNull then throws, and
                // the catch only prints the trace.
                Objects.requireNonNull(meGoodsDetailsTy.getTabAt(0)).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the reset happens while the screen is already finishing.
        super.onBackPressed();
        resetData();
    }
}
