/*
 * Shows the detail page for one business: header, logo, rating, projects, comments, coupons and a
 * follow toggle. initData takes the business id from the "id" extra, binds the three lists and
 * then requests the detail. The reply fills every view, hides the comment and coupon sections when
 * their lists are empty, and sets the follow box to the loaded state. Toggling the box sends a
 * follow or unfollow request, and its reply sets the box's text. Share sends the loaded logo to
 * WeChat; tapping a project or "more" opens another screen with this business id.
 */
package com.telvonia.locallife.ui.home.shop;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.api.bean.shop.ShopDeatlBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.shop.ShopCommentAdapter;
import com.telvonia.locallife.adapter.shop.ShopCouponAdapter;
import com.telvonia.locallife.adapter.shop.ShopProductParamsAdapter;
import com.telvonia.locallife.api.home.shop.IShopDeatilListener;
import com.telvonia.locallife.api.home.shop.IShopFollowListener;
import com.telvonia.locallife.api.home.shop.LFShopApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.view.RatingBar;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_address)
    TextView mAddressTv;
    @BindView(R.id.iv_top)
    ImageView mTopIv;
    @BindView(R.id.tv_shopname)
    TextView mShopNameTv;
    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.rcl_coupon)
    RecyclerView mCouponRecyclerView;
    ShopCouponAdapter mCouponAdapter;
    /**
     * Coupons shown in the sideways list. When this list is empty, the whole coupon section and
     * its divider are hidden.
     */
    List<ShopDeatlBean.BusinessCouponVoListBean> mShopCouponBeans = new ArrayList<>();

    List<ShopDeatlBean.BusinessProjectVoListBean> mProductParamsBeans = new ArrayList<>();
    ShopProductParamsAdapter mParamsAdapter;
    @BindView(R.id.rcl_product)
    RecyclerView mParamsRcl;

    @BindView(R.id.rcl_comment)
    RecyclerView mCommentRcl;
    ShopCommentAdapter mCommentAdapter;
    /**
     * The comments shown on this page; their count drives the 评论(n) label.
     */
    ArrayList<ShopDeatlBean.BusinessCommentVoListBean> mCommentDatas = new ArrayList<>();

    @BindView(R.id.tv_numer)
    TextView mNumberTv;
    @BindView(R.id.view1)
    View mView;
    @BindView(R.id.tv_comment)
    TextView mCommentCountTv;
    @BindView(R.id.cb)
    CheckBox mCheckBox;
    /**
     * Logo address from the last detail reply. Sharing uses it for both the image and its
     * thumbnail.
     */
    String url;
    String bussinessId;
    @BindView(R.id.ll_coupon)
    LinearLayout mCouponLL;

    /**
     * 执行数据加载操作
     */
    @Override
    public void initData() {
        // Business id passed in by the launching screen. Every request and every screen opened
        // from this page uses it.
        bussinessId = getIntent().getStringExtra("id");

        LinearLayoutManager couponManager = new LinearLayoutManager(this);
        // Coupons scroll sideways, while projects and comments use vertical lists.
        couponManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCouponRecyclerView.setLayoutManager(couponManager);
        mCouponAdapter = new ShopCouponAdapter(R.layout.item_coupon_product_detail, mShopCouponBeans);
        mCouponAdapter.bindToRecyclerView(mCouponRecyclerView);

        mParamsRcl.setLayoutManager(new LinearLayoutManager(this));
        mParamsAdapter = new ShopProductParamsAdapter(R.layout.item_product_detail_product, mProductParamsBeans);
        mParamsAdapter.bindToRecyclerView(mParamsRcl);
        mParamsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The project screen receives the project id, the address text now shown and this
                // business id.
                startActivity(new Intent(ProductDetailActivity.this, ProductParamsDetailActivity.class)
                        .putExtra("id", mProductParamsBeans.get(position).getProjectId())
                        .putExtra("address", mAddressTv.getText().toString())
                        .putExtra("lifeid", bussinessId));
            }
        });

        mCommentRcl.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new ShopCommentAdapter(R.layout.item_comment, mCommentDatas);
        mCommentAdapter.bindToRecyclerView(mCommentRcl);

        queryDeatil();
    }

    /**
     * Flag from the last toggle: "2" to follow and "1" to unfollow. The reply handler reads this
     * field when the reply arrives, so it uses the latest toggle's value.
     */
    String flag = "";

    private void modifyFollow(boolean isChecked) {
        if (isChecked) {
            flag = "2";
        } else {
            flag = "1";
        }
        // The request carries the business id and then the flag.
        Object[] obj = new Object[]{bussinessId, flag};
        LFShopApi.getInstance().setApiData(this, obj).setIShopFollowListener(new IShopFollowListener() {
            @Override
            public void showFollowResult(Object object) {
                Log.d("TAG", "showFollowResult: ----" + new Gson().toJson(object));
                if (flag.equals("2")) {
                    // Setting the box to the state it already has does not call the change
                    // listener again, so no second request is sent; the call mainly updates the
                    // label.
                    mCheckBox.setChecked(true);
                    mCheckBox.setText("已关注");
                } else {
                    mCheckBox.setChecked(false);
                    mCheckBox.setText("关注商家");
                }
            }
        });
    }

    /**
     * 获取明细
     */
    private void queryDeatil() {
        LFShopApi.getInstance().setApiData(this, bussinessId).setIShopDeatilListener(new IShopDeatilListener() {
            @Override
            public void showShopDetail(ShopDeatlBean bean) {
                url = bean.getHomeLogo();
                mTitleTv.setText(bean.getName());
                mAddressTv.setText(bean.getAddress());

                mShopNameTv.setText(bean.getName());
                Glide.with(ProductDetailActivity.this).load(bean.getHomeLogo()).into(mTopIv);
                // For example, a star value of 4.5 shows four and a half stars and the text 4.5分.
                mRatingBar.setStar(Float.valueOf(bean.getBusinessStar()));
                mNumberTv.setText(bean.getBusinessStar() + "分");
                // Each list is cleared and refilled in place because its adapter holds the same
                // list object.
                mProductParamsBeans.clear();
                mProductParamsBeans.addAll(bean.getBusinessProjectVoList());
                mParamsAdapter.notifyDataSetChanged();

                mCommentDatas.clear();
                mCommentDatas.addAll(bean.getBusinessCommentVoList());
                mCommentAdapter.notifyDataSetChanged();
                // With no comments, both the list and its heading are hidden. With 3 comments, the
                // heading reads 评论(3).
                if (mCommentDatas.size() == 0) {
                    mCommentRcl.setVisibility(View.GONE);
                    mCommentCountTv.setVisibility(View.GONE);
                } else {
                    mCommentRcl.setVisibility(View.VISIBLE);
                    mCommentCountTv.setVisibility(View.VISIBLE);
                    mCommentCountTv.setText("评论(" + mCommentDatas.size() + ")");
                }
                mShopCouponBeans.clear();
                mShopCouponBeans.addAll(bean.getBusinessCouponVoList());
                mCouponAdapter.notifyDataSetChanged();
                // The coupon section and the divider mView show only when there is at least one
                // coupon.
                if (mShopCouponBeans.size() == 0) {
                    mCouponLL.setVisibility(View.GONE);
                    mView.setVisibility(View.GONE);
                } else {
                    mCouponLL.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.VISIBLE);
                }

                // A follow value of 1 means the business is already followed; any other value
                // shows the follow label.
                if (bean.getFollow() == 1) {
                    mCheckBox.setChecked(true);
                    mCheckBox.setText("已关注");
                } else {
                    mCheckBox.setChecked(false);
                    mCheckBox.setText("关注商家");
                }
                // Attached once the loaded state is shown, so only the user's changes send a
                // follow request carrying the new state.
                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        modifyFollow(isChecked);
                    }
                });
            }
        });
    }

    /**
     * 返回当前页面的真实布局
     */
    @Override
    public int getLayout() {
        return R.layout.activity_product_detail;
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // Both the image and its thumbnail are built from the logo address.
                UMImage thumb = new UMImage(this, url);
                UMImage image = new UMImage(this, url);
                image.setThumb(thumb);
                // Shares to WeChat; all four share callbacks are empty.
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                // The comments screen receives the business id under "id".
                startActivity(new Intent(this, CommentDeatilActivity.class).putExtra("id", bussinessId));
                break;
        }
    }
}
