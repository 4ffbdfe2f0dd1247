/*
 * Shows a two-column grid of goods for one category code in one community, and lets the user
 * change cart quantities, open a specification dialog, or open a product's details. onStart reads
 * the page code and community id back and registers with EventBus. onResume picks the code to
 * query and calls queryData, whose callback fills mDatas and hands it to the adapter. The plus and
 * minus buttons record the tapped position, then call modifyCount. On success, modifyCount adjusts
 * that item's count in mDatas and asks the hosting GoodsDetailsActivity to reload its cart. The
 * EventBus flags "dialog", "refresh" and "refreshCount" trigger a redraw, a new query or a cart
 * reload.
 */
package com.telvonia.locallife.ui.dashboard.goods;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.example.networklibrary.network.api.bean.home.ModifyShoppingCartBean;
import com.example.networklibrary.network.api.bean.home.ShoppingCartModifyResultBean;
import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.post.GoodsDetailsItemDiscountAdapter;
import com.telvonia.locallife.api.post.shopping.IGoodsTypeDataListener;
import com.telvonia.locallife.api.post.shopping.IModifyCountListener;
import com.telvonia.locallife.api.post.shopping.ShoppingApi;
import com.telvonia.locallife.api.post.shopping.ShoppingCartAPI;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.dialog.GoodsStandardDialog;
import com.telvonia.locallife.ui.dashboard.details.ProductDetailsActivity;
import com.telvonia.locallife.utils.event.MessageEvent;
import com.telvonia.locallife.view.SpacesItemDecoration;
import com.telvonia.locallife.view.layoutmannager.MyStaggeredGridLayoutManager;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailsFragment extends BaseFragment {
    /**
     * These three fields belong to each instance; getInstance stores the community id and page
     * code in that page's arguments, and onStart reads them back.
     */
    private long mCommunityId;
    private String mCode = "";
    private String mVpCode;

    /**
     * Created in initData; queryData's callback and modifyCount both use it, so it must exist
     * before any response arrives.
     */
    private GoodsDetailsItemDiscountAdapter mGoodsDetailsItemDiscountAdapter;
    private int count;
    private double goodsDisMoney;
    private double goodsMoney;
    private int goodsMoneyCount;

    /**
     * The code and community id go into fragment arguments, so a recreated page keeps them.
     */
    public static GoodsDetailsFragment getInstance(String pageName, long communityId) {
        GoodsDetailsFragment sf = new GoodsDetailsFragment();
        Bundle args = new Bundle();
        args.putString("vpCode", pageName);
        args.putLong("communityId", communityId);
        sf.setArguments(args);
        return sf;
    }

    /**
     * A non-empty code set here takes precedence over the page code at the next onResume; an empty
     * string makes onResume fall back to the page code. Only the next query sees the change.
     */
    public void setCode(String code) {
        mCode = code;
        Logger.e("goodsTypeDetailsListener---code-setCode--->" + code);
    }

    /**
     * Bound by ButterKnife from the layout, so it is only usable once the view is bound.
     */
    @BindView(R.id.rv)
    RecyclerView rv;


    @Override
    public int getLayout() {
        return R.layout.fragment_goods_details;
    }

    @Override
    public void onResume() {
        // onStart runs before onResume, so mVpCode is already read from the arguments here. Once
        // copied, mCode keeps that value for later resumes unless setCode changes it.
        if (TextUtils.isEmpty(mCode)) {
            mCode = mVpCode;
        }
        Logger.e("mCode--->" + mCode);
        // The query runs on every resume, so counts changed on other screens are reloaded when
        // this page returns.
        queryData();
        super.onResume();
    }

    /**
     * Only the community id and category code filter the request; the other id arguments are
     * passed as 0 and the list argument as null.
     */
    public void queryData() {
        ShoppingApi.getInstance()
                .setApiData(
                        getActivity(), mCommunityId, mCode, 0L, 0L, null, 0L)
                .goodsTypeDataListener(new IGoodsTypeDataListener() {
                    @Override
                    public void goodsTypeDetailsListener(List<GoodsDetailsBean> bean) {
                        // An empty result hides the grid and leaves mDatas as it was; otherwise
                        // the grid is shown again and mDatas holds only this response.
                        if (bean.size() == 0) {
                            rv.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            // Clearing before addAll makes mDatas hold only the latest response,
                            // so adapter positions match indexes in mDatas.
                            mDatas.clear();
                        }
                        mDatas.addAll(bean);
                        // The adapter is given mDatas itself; modifyCount relies on indexing this
                        // list with the adapter position.
                        mGoodsDetailsItemDiscountAdapter.clearOldDataAndAddNewData(mDatas);
                    }
                });
    }

    @Override
    public void onStart() {
        if (getArguments() != null) {
            mVpCode = getArguments().getString("vpCode");
            mCommunityId = getArguments().getLong("communityId");
        }
        // onStart can run many times while the view lives, and EventBus throws if an already
        // registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in onStart once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    List<GoodsDetailsBean> mDatas = new ArrayList<>();

    @Override
    public void initData() {
        rv.setLayoutManager(new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        mGoodsDetailsItemDiscountAdapter = new GoodsDetailsItemDiscountAdapter(mContext, R.layout.adapter_goods_details_item_discount, new ArrayList<>());
        // One listener serves all clickable children; the clicked child's id picks the action.
        mGoodsDetailsItemDiscountAdapter.setGoodsDetailsItemOnclickListener((v, childView, bean1, position) -> {
            switch (v.getId()) {
                case R.id.adapter_goods_details_item_iv_add://加号
                    //调用购物车接口
                    this.position = position;
                    // shoppingCartNum is a string, parsed here. For example, 4 in the cart with
                    // storeNumber 5 adds one unit; 5 of 5 shows the out-of-stock toast. The first
                    // standard's id is the one changed.
                    if (Integer.parseInt(bean1.shoppingCartNum) < bean1.storeNumber)
                        modifyCount(bean1.goodsStandardVos.get(0).standardId, "1");
                    else
                        Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "initData: ====加" + new Gson().toJson(bean1));
                    break;
                case R.id.adapter_goods_details_item_iv_sub://减号
                    this.position = position;
                    Log.d("TAG", "initData: ====" + new Gson().toJson(bean1));
                    // The count must be at least 1: 0 sends nothing, 2 sends "-1".
                    if (Integer.parseInt(bean1.shoppingCartNum) >= 1) {
                        modifyCount(bean1.goodsStandardVos.get(0).standardId, "-1");
                    }
                    break;
                case R.id.adapter_goods_details_item_iv_flag:
                    //规格弹窗
                    ShoppingApi.getInstance()
                            .setApiData(
                                    getActivity(), 0L, "", bean1.goodsId, 0L, null, 0L)
                            .goodsStandardListener(bean -> {
                                Logger.e("bean.goodsId-->" + bean.goodsStandardInfo.get(0).standardName);
                                GoodsStandardDialog goodsStandardDialog = new GoodsStandardDialog(mContext, bean);
                                goodsStandardDialog.show();
                                goodsStandardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Posted sticky; event() in this fragment receives it and
                                        // reloads the host activity's cart.
                                        EventBus.getDefault().postSticky(new MessageEvent<>("refreshCount", 1));
                                    }
                                });
                            });
                    break;
                case R.id.adapter_goods_details_item_discount_Ly://图片
                    // Opens the product page for the tapped goods by its id.
                    startActivity(new Intent(getActivity(), ProductDetailsActivity.class).putExtra("goodsId", bean1.goodsId));
                    break;
            }

        });
        rv.setAdapter(mGoodsDetailsItemDiscountAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(R.dimen.x8, R.dimen.y20, 2));
        // With no item animator, no change animation plays when notifyDataSetChanged redraws the
        // counts.
        rv.setItemAnimator(null);

    }

    /**
     * Delivered on the main thread, so the adapter and views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MessageEvent<Integer> messageEvent) {
        if ("dialog".equals(messageEvent.getFlag())) {
            mGoodsDetailsItemDiscountAdapter.notifyDataSetChanged();
        } else if (messageEvent.getFlag().equals("refresh")) {
            queryData();

        } else if (messageEvent.getFlag().equals("refreshCount")) {
            ((GoodsDetailsActivity) getActivity()).queryShopCart();
        }
    }

    /**
     * Index of the last item whose plus or minus button was tapped.
     */
    int position;

    /**
     * num is a signed quantity string such as "1" or "-1". On success it is added to the item's
     * local count, for example "3" plus "-1" gives "2". The grid is then redrawn and the
     * activity's cart reloaded.
     */
    public void modifyCount(long standardId, String num) {
        ModifyShoppingCartBean bean = new ModifyShoppingCartBean();
        bean.standardId = standardId;
        bean.num = num;
        ShoppingCartAPI.getInstance()
                .setApiData(getActivity(), bean)
                .setIModifyCountListener(new IModifyCountListener() {
                    @Override
                    public void showModifyResult(ShoppingCartModifyResultBean modifyBean) {
                        int shoppingCartNum = Integer.parseInt(mDatas.get(position).shoppingCartNum);
                        mDatas.get(position).shoppingCartNum = String.valueOf(shoppingCartNum + Integer.parseInt(bean.num));
                        mGoodsDetailsItemDiscountAdapter.notifyDataSetChanged();
                        ((GoodsDetailsActivity) getActivity()).queryShopCart();

                    }
                });

    }


}
