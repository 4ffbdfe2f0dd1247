/*
 * Shows a shop's goods by category, with a cart summary bar at the bottom and a strip of claimable
 * coupons above the tabs. initData builds the coupon list and asks for the goods categories. The
 * category reply fills both a ViewPager2 of GoodsDetailsFragment pages and the TabLayout, and
 * mGoodsTypeList keeps the categories so a tab position maps to a category code. Each onResume
 * reloads coupons and the cart summary, and queryShopCart sets the checkout button's text, which
 * onClick later reads to decide whether checkout may start. Tab selection, back navigation and the
 * back control push a category code into the page fragment found by its ViewPager2 tag.
 */
package com.telvonia.locallife.ui.dashboard.goods;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.home.ShoppingcartCountBean;
import com.example.networklibrary.network.api.bean.post.goods.CouponListBean;
import com.example.networklibrary.network.api.bean.post.goods.GoodsType;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.post.CouponAdapter;
import com.telvonia.locallife.api.post.shopping.ICouponListListener;
import com.telvonia.locallife.api.post.shopping.ICouponReceiveListener;
import com.telvonia.locallife.api.post.shopping.IGoodsTypeListener;
import com.telvonia.locallife.api.post.shopping.IShoppingCartCountListener;
import com.telvonia.locallife.api.post.shopping.ShoppingApi;
import com.telvonia.locallife.api.post.shopping.ShoppingCartAPI;
import com.telvonia.locallife.base.viewpage.BaseFragmentActivity;
import com.telvonia.locallife.dialog.ShoppingDialog;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmGoodsActivity;
import com.telvonia.locallife.ui.dashboard.coupon.MoreCouponActivity;
import com.telvonia.locallife.utils.event.MessageEvent;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.ShadowDrawable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情页
 */
public class GoodsDetailsActivity extends BaseFragmentActivity {

    @BindView(R.id.goods_details_coupon_rv)
    RecyclerView goodsDetailsCouponRv;
    @BindView(R.id.goods_details_ty)
    TabLayout goodsDetailsTy;
    @BindView(R.id.goods_details_vp)
    ViewPager2 goodsDetailsVp;
    @BindView(R.id.goods_details_ay)
    AppBarLayout goodsDetailsAy;
    @BindView(R.id.goods_details_ly)
    LinearLayout goodsDetailsLy;
    @BindView(R.id.goods_details_coupon_ly)
    LinearLayout goodsDetailsCouponLy;
    @BindView(R.id.goods_details_bottom_ry)
    RelativeLayout goodsDetailsBottomRy;
    @BindView(R.id.goods_details_shopping_tpc)
    TextView goodsDetailsShoppingTpc;
    @BindView(R.id.goods_details_shopping_money)
    TextView goodsDetailsShoppingMoney;
    @BindView(R.id.goods_details_shopping_money_dis)
    TextView goodsDetailsShoppingMoneyDis;
    @BindView(R.id.goods_details_shopping_sub)
    Button goodsDetailsShoppingSub;

    private CouponAdapter mCouponAdapter;
    /**
     * goodsMoneyCount holds the cart total last parsed by queryShopCart and feeds the shortfall
     * shown on the checkout button.
     */
    private double goodsMoney, goodsMoneyCount;
    /**
     * Boxed community id read in initData and sent with the coupon and category requests.
     */
    private Long mCommunityId;
    /**
     * Categories from the latest category reply, in tab order; index i gives the code for page i
     * and tab i.
     */
    private List<GoodsType> mGoodsTypeList = new ArrayList<>();
    private GoodsDetailsFragment mGoodsDetailsFragment;
    /**
     * Minimum order total for delivery, from the intent extra. It is 0 when the extra is absent,
     * which lets any non-negative total reach checkout.
     */
    private int startingPrice;
    /**
     * Number dialed by the phone control; null when the extra is missing.
     */
    private String mRelayPhone;
    /**
     * User id read in initData and passed with the coupon list request.
     */
    private long userId;


    @Override
    protected void getIntentData (Intent intent) {
        startingPrice = intent.getIntExtra("startingPrice", 0);
        mRelayPhone = intent.getStringExtra("relayPhone");
        super.getIntentData(intent);

    }

    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected (int position) {
        }

    };

    @Override
    protected void onResume () {
        super.onResume();
        // Runs on every resume, so the coupon strip and cart summary are refreshed each time the
        // screen comes back, such as after MoreCouponActivity or ConfirmGoodsActivity closes.
        ShoppingApi.getInstance().setApiData(GoodsDetailsActivity.this, mCommunityId, "", 0L, userId, null, 0L)
                .getCouponListListener(new ICouponListListener() {
                    @Override
                    public void couponListListener (List<CouponListBean> couponListBeanList) {

                        // The first child of the AppBarLayout is the block whose scroll flags
                        // decide whether the coupon strip collapses as the goods list scrolls.
                        View childAt = goodsDetailsAy.getChildAt(0);
                        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
                        // With no coupons, the strip is hidden, the tabs get a white background
                        // and the block is pinned. Otherwise the block scrolls away as the list
                        // scrolls up.
                        if (couponListBeanList.size() == 0) {
                            goodsDetailsTy.setBackgroundResource(R.color.colorWhite);
                            goodsDetailsCouponLy.setVisibility(View.GONE);
                            params.setScrollFlags(0);
                        } else {
                            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);  //0为SCROLL_FLAG_NO_SCROLL
                            // Setting the params back on the view makes AppBarLayout apply the new
                            // scroll flag.
                            childAt.setLayoutParams(params);
                            goodsDetailsCouponLy.setVisibility(View.VISIBLE);
                            // Replaces the adapter's items so repeated resumes do not pile up
                            // copies of the same coupons.
                            mCouponAdapter.clearOldDataAndAddNewData(couponListBeanList);

                        }

                    }
                });
        queryShopCart();

    }

    /**
     * Fetches the cart count and totals and redraws the bottom bar. It is called on resume and
     * after the cart dialog closes, and the button text it sets is the state onClick checks.
     */
    public void queryShopCart () {
        ShoppingCartAPI.getInstance().setApiData(this, "null")
                .setIShoppingCartCount(new IShoppingCartCountListener() {
                    @Override
                    public void showShoppingCartCount (ShoppingcartCountBean shoppingcartCountBean) {

                        goodsDetailsShoppingTpc.setText(shoppingcartCountBean.count);
                        goodsDetailsShoppingMoney.setText("¥" + shoppingcartCountBean.orderAllPrice);
                        goodsDetailsShoppingMoneyDis.setText("已减" + shoppingcartCountBean.orderDiscountPrice + "元");

                        // orderAllPrice must be a numeric string: Double.parseDouble throws
                        // NumberFormatException on other text and NullPointerException on null.
                        goodsMoneyCount = Double.parseDouble(shoppingcartCountBean.orderAllPrice);

                        // Checkout is enabled once the total reaches startingPrice, as in the cart
                        // sheet and the product detail. For example, startingPrice 20 with total
                        // "20.00" may check out.
                        if (Double.parseDouble(shoppingcartCountBean.orderAllPrice) >= startingPrice) {
                            goodsDetailsShoppingSub.setText("去结算");
                            goodsDetailsShoppingSub.setTextColor(getResources().getColor(R.color.tv_black));
                            goodsDetailsShoppingSub.setBackgroundResource(R.drawable.bt_login_yellow_background);
                        } else {
                            // The shortfall uses BigDecimal so the text carries no binary-float
                            // noise. startingPrice 20 and total 12.5 give 20 − 12.5 = 7.5, shown
                            // as 差7.5元起送. A total of 15.0 gives 5.0, which stripTrailingZeros
                            // turns into 差5元起送.
                            goodsDetailsShoppingSub.setText("差" + BigDecimal.valueOf(startingPrice)
                                    .subtract(BigDecimal.valueOf(goodsMoneyCount))
                                    .stripTrailingZeros().toPlainString() + "元起送");
                            goodsDetailsShoppingSub.setTextColor(getResources().getColor(R.color.tv_gray));
                            goodsDetailsShoppingSub.setBackgroundResource(R.drawable.bt_login_background);

                        }

                    }
                });
    }


    @OnClick({R.id.goods_details_ly, R.id.goods_details_shopping_sub, R.id.ry_post, R.id.fy_post_phone, R.id.goods_details_shopping})
    void onClick (View view) {
        switch (view.getId()) {
            case R.id.goods_details_shopping_sub:

                // Checkout is allowed only when queryShopCart has set the button to 去结算; any
                // shortfall text falls through to the toast below.
                if ("去结算".equals(goodsDetailsShoppingSub.getText().toString().trim())) {

                    // A count text of "0" means an empty cart. This blocks checkout even when
                    // startingPrice is 0, where an empty total of 0 would still have produced 去结算.
                    if (goodsDetailsShoppingTpc.getText().toString().equals("0")) {
                        toastShortMessage("请添加商品");
                    } else {

                        Intent intent = new Intent(this, ConfirmGoodsActivity.class);
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(mContext, "起送价不够", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ry_post:
                // Puts the first page back on the first category and selects the first tab before
                // closing; onBackPressed does the same after the default back handling.
                resetData();
                finish();
                break;
            case R.id.fy_post_phone:
                // TextUtils.isEmpty covers both a missing extra and an empty string.
                if (TextUtils.isEmpty(mRelayPhone)) {
                    toastShortMessage("暂无驿站电话");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mRelayPhone));
                    startActivity(intent);
                }
                break;
            case R.id.goods_details_shopping:
                if (goodsDetailsShoppingTpc.getText().toString().equals("0")) {
                    toastShortMessage("请先添加商品");
                } else {

                    ShoppingDialog shoppingdialog = new ShoppingDialog(this, mContext, null, startingPrice);
                    shoppingdialog.show();
                    shoppingdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss (DialogInterface dialogInterface) {
                            // The cart may have changed inside the dialog, so the bar is reloaded
                            // when it closes. A sticky refresh event with value 1 is then posted,
                            // and being sticky it also reaches subscribers that register later.
                            queryShopCart();
                            EventBus.getDefault().postSticky(new MessageEvent<>("refresh", 1));
                        }
                    });
                }
                break;
            case R.id.goods_details_ly:
                startActivity(new Intent(this, MoreCouponActivity.class));
                break;
        }
    }

    /**
     * Sets the first page back to the first category and selects tab 0. mGoodsTypeList must hold
     * at least one category for get(0).
     */
    private void resetData () {

        // 商品列表恢复为第一个分类
        GoodsDetailsFragment firstFragment = findPageFragment(0);
        if (firstFragment != null) {
            firstFragment.setCode(mGoodsTypeList.get(0).code);
        }
        // 选中第一个标签
        if (goodsDetailsTy != null) {
            try {
                // getTabAt returns null when there is no tab, so requireNonNull throws and the
                // catch only logs it. If tab 0 was not already selected, select() also fires
                // onTabSelected, which sets the same code again.
                Objects.requireNonNull(goodsDetailsTy.getTabAt(0)).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void onStart () {
        // onStart can run many times for one instance, and EventBus throws when the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public int getLayout () {
        return R.layout.activity_goods_details;
    }

    private GoodsDetailsFragment findPageFragment(int position) {
        // FragmentStateAdapter tags each page as "f" plus its item id, and the default item id is
        // the position, so page 2 is found under "f2". Returns null when that page has not been
        // created yet or is not a GoodsDetailsFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment instanceof GoodsDetailsFragment ? (GoodsDetailsFragment) fragment : null;
    }


    @Override
    public void onBackPressed () {
        // Resets the category after the default back handling, while the ry_post control resets
        // before calling finish().
        super.onBackPressed();
        resetData();
    }


    @Override
    public void initData () {
        userId = MMKVUtil.getLongValue("userId");
        // Placeholder until the cart reply arrives: startingPrice 20 shows 差20元起送.
        goodsDetailsShoppingSub.setText("差" + startingPrice + "元起送");
        mCommunityId = MMKVUtil.getLongValuePN("communityId");
        mCouponAdapter = new CouponAdapter(mContext, R.layout.adapter_coupon_item, new ArrayList<>());
        ShadowDrawable.setShadowShapeDrawable(goodsDetailsLy, 1, R.dimen.x0, R.color.shad_gray, R.dimen.x12, R.dimen.x0, R.dimen.y0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Coupons scroll sideways in a single row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        goodsDetailsCouponRv.setLayoutManager(linearLayoutManager);
        // Tapping a coupon claims it by couponId. Flag 1 means success, marks the coupon received
        // and swaps that item's background; any other flag shows a failure toast.
        mCouponAdapter.setCouponAdapterItemOnclickListener(((view, bean) -> ShoppingApi.getInstance().setApiData(GoodsDetailsActivity.this, 0L, "", 0L, 0L, null, bean.couponId)
                .couponReceiveListListener(new ICouponReceiveListener() {
                    @Override
                    public void couponListListener (int flag) {

                        if (flag == 1) {
                            bean.ifReceive = 1;
                            view.setBackgroundResource(R.drawable.icon_coupon_receive_bg);
                        } else {
                            toastShortMessage("领取失败");
                        }
                    }
                })));
        goodsDetailsCouponRv.setAdapter(mCouponAdapter);

        initNetWork();
        //关联TabLayout
        goodsDetailsTy.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected (TabLayout.Tab tab) {
                GoodsDetailsFragment tabFragment = findPageFragment(tab.getPosition());
                if (tabFragment != null) {
                    // The tab position indexes mGoodsTypeList, which has the same order as the
                    // pages, so the selected page gets its own category code. Pages not created
                    // yet are skipped.
                    tabFragment.setCode(mGoodsTypeList.get(tab.getPosition()).code);
                }
            }

            @Override
            public void onTabUnselected (TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected (TabLayout.Tab tab) {

            }
        });


    }


    @Override
    protected void initNetWork () {
        // Cleared before the request so a repeated call does not append a second copy of the
        // categories.
        mGoodsTypeList.clear();
        ShoppingApi.getInstance().setApiData(this, mCommunityId, "", 0L, 0L, null, 0L)
                .goodsTypeListener(new IGoodsTypeListener() {
                    @Override
                    public void goodsTypeListListener (List<GoodsType> goodsTypeList) {
                        mGoodsTypeList.addAll(goodsTypeList);
                        // A new adapter is built from each reply, and the page count and each
                        // page's code come from this reply's list.
                        goodsDetailsVp.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), GoodsDetailsActivity.this.getLifecycle()) {
                            @NonNull
                            @Override
                            public Fragment createFragment (int position) {

                                // Only the most recently created page is kept. The setCode calls
                                // in the tab listener and resetData look up the page by position.
                                mGoodsDetailsFragment =
                                        GoodsDetailsFragment.getInstance(goodsTypeList.get(position).code, mCommunityId);
                                return mGoodsDetailsFragment;
                            }

                            @Override
                            public int getItemCount () {
                                return goodsTypeList.size();
                            }
                        });


                        // -1 is ViewPager2's default offscreen limit, which leaves creation of
                        // off-screen pages to RecyclerView.
                        goodsDetailsVp.setOffscreenPageLimit(-1);
                        goodsDetailsVp.registerOnPageChangeCallback(changeCallback);
                        //关联TabLayout
                        new TabLayoutMediator(goodsDetailsTy, goodsDetailsVp, new TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab (@NonNull TabLayout.Tab tab, int position) {
                                // Tab titles are the category names at the same index. attach()
                                // needs the adapter set above and throws IllegalStateException
                                // without it.
                                tab.setText(mGoodsTypeList.get(position).name);
                            }
                        }).attach();

                    }
                });


    }

    @Override
    protected void onPause () {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event (MessageEvent<MessageEvent> event) {

    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Pairs with the register in onStart so the bus stops holding a reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
