/*
 * Shows a community's post dashboard: a four-column menu of feature buttons and two two-column
 * grids, one of convenience goods and one of used goods, each sending a tap to a detail or list
 * screen. initData reads the stored community id and builds the three lists empty; every onResume
 * then calls initNetWork, whose PostApi callbacks fill the lists and record the pickup address,
 * starting price and relay phone. The price and phone are kept in fields that the menu taps and
 * onClick put into the screens they open, so a tap before the first response sends 0 and null.
 */
package com.telvonia.locallife.ui.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.home.MoreBtBean;
import com.example.networklibrary.network.api.bean.post.CommunityPostBean;
import com.example.networklibrary.network.api.bean.post.goods.ConvenientLifeGoodsBean;
import com.example.networklibrary.network.api.bean.post.used.UsedGoodsListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.post.ConvenientLifeAdapter;
import com.telvonia.locallife.adapter.post.PostMoreBtAdapter;
import com.telvonia.locallife.adapter.post.UsedGoodsAdapter;
import com.telvonia.locallife.api.post.IPostDataListener;
import com.telvonia.locallife.api.post.PostApi;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.ui.dashboard.details.ProductDetailsActivity;
import com.telvonia.locallife.ui.dashboard.details.UsedGoodsDetailsActivity;
import com.telvonia.locallife.ui.dashboard.goods.GoodsDetailsActivity;
import com.telvonia.locallife.ui.dashboard.lease.LeaseGoodsActivity;
import com.telvonia.locallife.ui.dashboard.used.UsedGoodsActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.SpacesItemDecoration;
import com.telvonia.locallife.view.layoutmannager.MyGridLayoutManager;
import com.telvonia.locallife.view.layoutmannager.MyStaggeredGridLayoutManager;
import com.xuexiang.xutil.data.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends BaseFragment {

    @BindView(R.id.tv_post_address)
    TextView tvPostAddress;
    @BindView(R.id.rv_post_more_bt)
    RecyclerView rvPostMoreBt;
    @BindView(R.id.rv_post_convenient_life)
    RecyclerView rvPostConvenientLife;
    @BindView(R.id.rv_post_used_goods)
    RecyclerView rvPostUsedGoods;
    @BindView(R.id.post_more_ry)
    RelativeLayout postMoreRy;
    private PostMoreBtAdapter mPostMoreBtAdapter;
    private ConvenientLifeAdapter mConvenientLifeAdapter;
    private UsedGoodsAdapter mUsedGoodsAdapter;
    /**
     * Set only in initData and passed to PostApi on every initNetWork call, so a changed stored
     * community id is picked up only when initData runs again.
     */
    private Long mCommunityId;
    /**
     * Set by communityHomeListener, then written to default SharedPreferences and sent as the
     * startingPrice extra; it stays 0 until the first response arrives.
     */
    private int startingPrice;
    /**
     * Relay phone from the latest community response; it is null until then, which the phone click
     * treats the same as an empty string.
     */
    private String mRelayPhone;

    @Override
    public void initData() {
        mCommunityId = MMKVUtil.getLongValuePN("communityId");
        // Four columns, so eight menu entries fill two rows; scrolling is switched off for this
        // grid through setScrollEnabled(false).
        rvPostMoreBt.setLayoutManager(new MyGridLayoutManager(mContext, 4).setScrollEnabled(false));
        mPostMoreBtAdapter = new PostMoreBtAdapter(mContext, R.layout.adapter_home_more_bt, new ArrayList<>());
        rvPostMoreBt.setAdapter(mPostMoreBtAdapter);
        // Routing goes by each item's code string, not its position, so reordering the delivered
        // list does not change which screen a button opens.
        mPostMoreBtAdapter.setAdapterItemOnclickListener((data, position, issOnclick) -> {
            switch (data.code) {
                case "shenghuobianli":
                    startActivity(new Intent(getActivity(), GoodsDetailsActivity.class)
                            .putExtra("startingPrice",startingPrice)
                            .putExtra("relayPhone",mRelayPhone));
                    break;
                case "ershouxianzhi":
                    startActivity(new Intent(getActivity(), UsedGoodsActivity.class)
                            .putExtra("relayPhone",mRelayPhone));
                    break;
                case "bianminzujie":
                    startActivity(new Intent(getActivity(), LeaseGoodsActivity.class)
                            .putExtra("relayPhone",mRelayPhone));
                    break;
                // Any code not matched above, including a new one, only shows a long toast and
                // opens nothing.
                default:
                    toastLongMessage("此功能即将上线，敬请期待！");
                    break;
            }
        });

        rvPostConvenientLife.setLayoutManager(new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).setScrollEnabled(false));
        mConvenientLifeAdapter = new ConvenientLifeAdapter(mContext, R.layout.adapter_post_convenient_life_item, new ArrayList<>());
        rvPostConvenientLife.setAdapter(mConvenientLifeAdapter);
        // The trailing 2 matches this grid's two spans; the first two arguments are dimension
        // resource ids, not pixel values.
        rvPostConvenientLife.addItemDecoration(new SpacesItemDecoration(R.dimen.x8, R.dimen.y20, 2));
        mConvenientLifeAdapter.setAdapterItemOnclickListener((data, position, issOnclick) -> {
            // Only goodsId is forwarded here, unlike the used-goods tap below, which copies five
            // fields of the clicked bean into the intent.
            startActivity(new Intent(getActivity(), ProductDetailsActivity.class)
                    .putExtra("goodsId", data.goodsId));
        });

        rvPostUsedGoods.setLayoutManager(new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).setScrollEnabled(false));
        mUsedGoodsAdapter = new UsedGoodsAdapter(mContext, R.layout.adapter_post_used_goods_item, new ArrayList<>());
        rvPostUsedGoods.setAdapter(mUsedGoodsAdapter);
        rvPostUsedGoods.addItemDecoration(new SpacesItemDecoration(R.dimen.x8, R.dimen.y20, 2));
        mUsedGoodsAdapter.setAdapterItemOnclickListener((data, position, issOnclick) -> {
            startActivity(new Intent(getActivity(), UsedGoodsDetailsActivity.class)
                    .putExtra("usedGoodsId", data.usedGoodsId)
                    .putExtra("name", data.name)
                    .putExtra("communityName", data.communityName)
                    .putExtra("mainPicture", data.mainPicture)
                    .putExtra("usedGoodsPrice", data.usedGoodsPrice)
            );
        });
    }

    @Override
    public void onResume() {
        // Calling initNetWork before super.onResume means every return to this fragment issues a
        // fresh request, and each list is replaced when its callback arrives.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        // Each callback touches only its own view, adapter or fields, so the order in which they
        // arrive does not matter to this class.
        PostApi.getInstance().setApiData(getActivity(), mCommunityId).postDataListener(new IPostDataListener() {
            @Override
            public void communityHomeListener(CommunityPostBean bean) {
                tvPostAddress.setText(bean.ownTakePlace);
                startingPrice = bean.startingPrice;
                mRelayPhone = bean.relayPhone;
                // Both values are also saved in the default SharedPreferences under the same keys
                // used as intent extras, so later readers get the latest values without going
                // through this fragment.
                SPUtils.put(SPUtils.getDefaultSharedPreferences(), "relayPhone", mRelayPhone);
                SPUtils.put(SPUtils.getDefaultSharedPreferences(), "startingPrice", startingPrice);
            }

            @Override
            public void listListener(List<MoreBtBean> list) {
                // An empty list is skipped, so the previous items stay on screen instead of the
                // grid being cleared; the two goods lists below follow the same rule.
                if (list.size() != 0) {
                    mPostMoreBtAdapter.clearOldDataAndAddNewData(list);
                }
            }

            @Override
            public void goodsDataListener(List<ConvenientLifeGoodsBean> consumableGoodsBeans) {
                if (consumableGoodsBeans.size() != 0) {
                    mConvenientLifeAdapter.clearOldDataAndAddNewData(consumableGoodsBeans);
                }
            }

            @Override
            public void getUsedGoodsList(List<UsedGoodsListBean> usedGoodsListBeans) {
                if (usedGoodsListBeans.size() != 0) {
                    mUsedGoodsAdapter.clearOldDataAndAddNewData(usedGoodsListBeans);
                }
            }

        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dashboard;
    }

    /**
     * Three views share this handler and are told apart by id; the two "more" rows open the same
     * screens, with the same extras, as the shenghuobianli and ershouxianzhi menu codes.
     */
    @OnClick({R.id.fy_post_phone, R.id.post_more_ry, R.id.used_more_ry})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_more_ry:
                startActivity(new Intent(getActivity(), GoodsDetailsActivity.class)
                        .putExtra("startingPrice",startingPrice)
                        .putExtra("relayPhone",mRelayPhone));
                break;
            case R.id.used_more_ry:
                startActivity(new Intent(getActivity(), UsedGoodsActivity.class)
                        .putExtra("relayPhone",mRelayPhone));
                break;
            case R.id.fy_post_phone:
                // TextUtils.isEmpty is true for both null and "", so a tap before any community
                // response only shows a short toast.
                if(TextUtils.isEmpty(mRelayPhone)){
                    toastShortMessage("暂无驿站电话");
                }else {
                    // ACTION_DIAL opens the dialer with the number filled in, for example
                    // tel:12345 for a relay phone of 12345, and places no call, so no call
                    // permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" +mRelayPhone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }
}
