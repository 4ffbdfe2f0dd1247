/*
 * Hosts a tabbed list of used goods for the community id stored in MMKV. On start it fetches the
 * goods types, builds one pager page per type and mirrors those pages in the tab bar. Selecting a
 * tab passes that type's code to the page fragment if it exists. The two district toggles post an
 * EventBus flag of 0 or 1, which each registered page uses to query again. mGoodsTypeList is
 * shared by the tab titles, tab selection and resetData, and it is filled before the pager is
 * attached. The remaining buttons dial the relay phone from the intent or show a caveat dialog.
 */
package com.telvonia.locallife.ui.dashboard.used;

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
import com.telvonia.locallife.api.post.shopping.IGoodsTypeListener;
import com.telvonia.locallife.api.post.used.UsedApi;
import com.telvonia.locallife.base.viewpage.BaseFragmentActivity;
import com.telvonia.locallife.dialog.InfoDialog;
import com.telvonia.locallife.utils.event.MessageEvent;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class UsedGoodsActivity extends BaseFragmentActivity {


    @BindView(R.id.tv_post_name)
    TextView tvPostName;
    @BindView(R.id.ry_post)
    RelativeLayout ryPost;
    @BindView(R.id.goods_details_top_ry)
    RelativeLayout goodsDetailsTopRy;
    @BindView(R.id.goods_details_ty)
    TabLayout goodsDetailsTy;
    @BindView(R.id.goods_details_ay)
    AppBarLayout goodsDetailsAy;
    @BindView(R.id.goods_details_this_district_tv)
    TextView thisDistrictTv;
    @BindView(R.id.goods_details_neighborhood_tv)
    TextView neighborhoodTv;
    @BindView(R.id.goods_details_vp)
    ViewPager2 goodsDetailsVp;

    /**
     * Read in initData before the first request. The same id goes to the type request and to every
     * page fragment.
     */
    private Long mCommunityId;
    /**
     * Taken from the "relayPhone" extra and may be null. The phone button treats null and empty
     * alike as no number.
     */
    private String mRelayPhone;
    /**
     * Holds the page fragment the adapter created most recently, which is not necessarily the page
     * on screen.
     */
    private UsedGoodsDetailsFragment mUsedGoodsDetailsFragment;
    /**
     * Indexes match both pager positions and tab positions once the type list has arrived.
     */
    private List<GoodsType> mGoodsTypeList = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {
        mRelayPhone = intent.getStringExtra("relayPhone");
        super.getIntentData(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_used_goods;
    }

    @Override
    public void initData() {
        // Must come before initNetWork, which sends this id with the type request.
        mCommunityId = MMKVUtil.getLongValuePN("communityId");
        initNetWork();
        goodsDetailsTy.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The code is forwarded only to the selected page's fragment, once it has been created.
                Fragment page = getSupportFragmentManager().findFragmentByTag("f" + tab.getPosition());
                // The "f" + position tag matches the tag FragmentStateAdapter gives its pages,
                // because the default item id equals the position. A page that has not been
                // created yet gives null, and this check skips it.
                if (page instanceof UsedGoodsDetailsFragment)
                    ((UsedGoodsDetailsFragment) page).setCode(mGoodsTypeList.get(tab.getPosition()).code);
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
        // Clearing first stops the list from holding duplicates if the types are requested again.
        mGoodsTypeList.clear();
        //从服务器获取数据
        UsedApi.getInstance().setApiData(this, mCommunityId, 0, "").usedTypeListener(new IGoodsTypeListener() {
            @Override
            public void goodsTypeListListener(List<GoodsType> goodsTypeList) {
                // Tab titles and tab selection index into this list, so it is filled before the
                // adapter and mediator are attached.
                mGoodsTypeList.addAll(goodsTypeList);
                // Each call installs a new adapter, which creates a fresh page for every type in
                // the callback's list.
                goodsDetailsVp.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
                    @Override
                    @NonNull
                    public Fragment createFragment(int position) {
                        //注意第一个参数vpagercode的意义就是当没有其他选项卡选中时vp默认选中的选项卡的code，让他显示对应选项卡的数据
                        mUsedGoodsDetailsFragment = UsedGoodsDetailsFragment.getInstance(goodsTypeList.get(position).code, mCommunityId);
                        // Each newly created page overwrites this field, so only the last one is
                        // reachable from resetData.
                        return mUsedGoodsDetailsFragment;
                    }

                    @Override
                    public int getItemCount() {
                        // Equals mGoodsTypeList's size here, since that list was cleared and then
                        // given exactly these items.
                        return goodsTypeList.size();
                    }
                });
                // -1 is ViewPager2's default limit, so pages beyond the visible one are left to
                // normal RecyclerView caching and are not built in advance.
                goodsDetailsVp.setOffscreenPageLimit(-1);
                TabLayoutMediator goodsDetailsTLM = new TabLayoutMediator(goodsDetailsTy, goodsDetailsVp, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(mGoodsTypeList.get(position).name);
                    }
                });
                // attach creates one tab per adapter item and links tab and page selection in both
                // directions. It needs the adapter set above, because the mediator throws if the
                // pager has none.
                goodsDetailsTLM.attach();

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resetData();
    }

    /**
     * Points the last created page at the first type's code and selects the first tab. A page
     * fragment exists only if the adapter had at least one type, so get(0) has an element whenever
     * the first branch runs.
     */
    private void resetData() {
        if (mUsedGoodsDetailsFragment != null)
            mUsedGoodsDetailsFragment.setCode(mGoodsTypeList.get(0).code);
        if (goodsDetailsTy != null)
            try {
                // getTabAt returns null when there are no tabs, for example before the types load.
                // requireNonNull turns that into an exception, which the catch only logs.
                Objects.requireNonNull(goodsDetailsTy.getTabAt(0)).select();
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    @OnClick({R.id.ry_post, R.id.fy_post_phone, R.id.fy_post_caveat, R.id.goods_details_this_district_tv, R.id.goods_details_neighborhood_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_post:
                // Resets before closing, the same way the back-press path does.
                resetData();
                finish();
                break;
            case R.id.goods_details_neighborhood_tv:
                // The colour swap marks neighborhood as active. Flag 1 goes to every registered
                // page, which stores it as its filter and queries again.
                neighborhoodTv.setTextColor(getResources().getColor(R.color.tv_black));
                thisDistrictTv.setTextColor(getResources().getColor(R.color.tv_gray));
                EventBus.getDefault().postSticky(new MessageEvent<>("usedGoods", 1));
                break;
            case R.id.goods_details_this_district_tv:
                // The mirror of the case above: this district becomes active and the pages receive
                // flag 0.
                neighborhoodTv.setTextColor(getResources().getColor(R.color.tv_gray));
                thisDistrictTv.setTextColor(getResources().getColor(R.color.tv_black));
                EventBus.getDefault().postSticky(new MessageEvent<>("usedGoods", 0));
                break;
            case R.id.fy_post_phone:
                // isEmpty treats a missing extra (null) and an empty string the same way.
                if (TextUtils.isEmpty(mRelayPhone)) {
                    toastShortMessage("暂无驿站电话");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mRelayPhone));
                    startActivity(intent);
                }
                break;
            case R.id.fy_post_caveat:
                // A fresh dialog each time, shown with the second disclaimer text under the tag
                // "info".
                InfoDialog infoDialog = new InfoDialog();
                infoDialog.setContent(R.string.user_dialog_info2);
                infoDialog.show(getSupportFragmentManager(),"info");
                break;
        }
    }
}
