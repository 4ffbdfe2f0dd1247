/*
 * Shows the order confirmation screen: it rebuilds the cart from the server, asks for a priced
 * order preview, and submits the order before opening the payment screen. Every resume refills
 * mDatas through getProductList, and only then does initNetWork send the preview request, so each
 * preview and each submitted order carries the latest cart. Results from the coupon, remark and
 * address screens, plus the delivery time kept under the MMKV keys "time" and "timeData", patch
 * the displayed totals and the fields that are later sent. The delivery type starts at 2 and is
 * changed by the two delivery tabs, the radio buttons and the pickup panel.
 */
package com.telvonia.locallife.ui.dashboard.confirm;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlibrary.shopping.database.ShoppingBase;
import com.example.commonlibrary.shopping.entity.ShoppingEntity;
import com.example.immersionbarlibrary.ImmersionBar;
import com.example.networklibrary.network.api.bean.post.add.OrderAddBean;
import com.example.networklibrary.network.api.bean.post.add.OrderAddResultBean;
import com.example.networklibrary.network.api.bean.post.confirm.OrderConfirmBean;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingBean;
import com.example.networklibrary.network.api.bean.post.goods.ShoppingCartBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.post.ConfirmGoodsAdapter;
import com.telvonia.locallife.api.post.confirm.ConfirmGoodsApi;
import com.telvonia.locallife.api.post.confirm.IConfirmDataListener;
import com.telvonia.locallife.api.post.order.IOrderAddListener;
import com.telvonia.locallife.api.post.order.OrderAddApi;
import com.telvonia.locallife.api.post.shopping.IShoppingCartListener;
import com.telvonia.locallife.api.post.shopping.ShoppingCartAPI;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.SelectTimeDialog;
import com.telvonia.locallife.ui.dashboard.pay.OrderPayActivity;
import com.telvonia.locallife.ui.dashboard.remark.RemarkActivity;
import com.telvonia.locallife.ui.me.address.MeAddressActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.ShadowDrawable;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmGoodsActivity extends BaseActivity {

    @BindView(R.id.ly_confirm_goods_me)
    LinearLayout lyConfirmGoodsMe;

    @BindView(R.id.ly_confirm_goods_time)
    LinearLayout lyConfirmGoodsTime;

    @BindView(R.id.rv_confirm_goods_data)
    RecyclerView rvConfirmGoodsData;

    @BindView(R.id.tv_confirm_goods_data_more)
    TextView tvConfirmGoodsDataMore;

    @BindView(R.id.tv_confirm_goods_delivery_fee)
    TextView tvConfirmGoodsDeliveryFee;

    @BindView(R.id.tv_confirm_goods_packaging_fee)
    TextView tvConfirmGoodsPackagingFee;

    @BindView(R.id.tv_confirm_goods_remark)
    TextView tvConfirmGoodsRemark;

    @BindView(R.id.tv_confirm_goods_money)
    TextView tvConfirmGoodsMoney;

    @BindView(R.id.bt_confirm_goods_sub)
    Button btConfirmGoodsSub;

    @BindView(R.id.tv_confirm_goods_dis_money)
    TextView tvConfirmGoodsDisMoney;

    @BindView(R.id.tv_confirm_goods_coupon)
    TextView tvConfirmGoodsCoupon;

    @BindView(R.id.ly_confirm_goods_top)
    LinearLayout lyConfirmGoodsTop;

    @BindView(R.id.tv_confirm_goods_address)
    TextView tvConfirmGoodsAddress;

    @BindView(R.id.iv_confirm_goods_address)
    TextView ivConfirmGoodsAddress;

    @BindView(R.id.lv_confirm_goods_select)
    LinearLayout lvConfirmGoodsSelect;

    @BindView(R.id.rb_confirm_goods_select_go)
    RadioButton rbConfirmGoodsSelectGo;

    @BindView(R.id.rb_confirm_goods_select_lf)
    RadioButton rbConfirmGoodsSelectLf;

    @BindView(R.id.tv_confirm_goods_info_name)
    TextView tvConfirmGoodsInfoName;

    @BindView(R.id.tv_confirm_goods_info_phone)
    TextView tvConfirmGoodsInfoPhone;

    @BindView(R.id.ry_confirm_goods_select_time)
    RelativeLayout ryConfirmGoodsSelectTime;

    @BindView(R.id.tv_confirm_goods_time)
    TextView tvConfirmGoodsTime;

    @BindView(R.id.ly_confirm_goods)
    LinearLayout lyConfirmGoods;

    @BindView(R.id.ry_confirm_goods_select_address)
    LinearLayout ryConfirmGoodsSelectAddress;

    @BindView(R.id.ry_confirm_goods_select_info)
    RelativeLayout ryConfirmGoodsSelectInfo;

    @BindView(R.id.ry_confirm_goods_un_select_info)
    LinearLayout ryConfirmGoodsUnSelectInfo;

    @BindView(R.id.ry_confirm_goods_un_select_address)
    RelativeLayout ryConfirmGoodsUnSelectAddress;

    @BindView(R.id.tv_confirm_goods_un_select_address)
    TextView tvConfirmGoodsUnSelectAddress;

    @BindView(R.id.tv_confirm_goods_un_select_info)
    TextView tvConfirmGoodsUnSelectInfo;

    @BindView(R.id.ck_confirm_goods_un_select_info)
    CheckBox ckConfirmGoodsUnSelectInfo;

    /**
     * Created in initData with a limit of 3; the expand/collapse label switches it between -1 and
     * 3.
     */
    private ConfirmGoodsAdapter confirmGoodsAdapter;
    /**
     * Order total and saving from the last preview. They are kept only while no coupon is applied,
     * so a chosen coupon can be subtracted from them.
     */
    private double mOrderAllPrice;
    private double mOrderDiscountPrice;
    /**
     * Coupon values returned by the coupon screen. Both stay 0 until a coupon is chosen, and at 0
     * each preview rewrites the totals and coupon count. A nonzero id is also the only case in
     * which a coupon id is sent with the order.
     */
    private int mCouponPrice;
    private long mUserCouponId;
    /**
     * Last preview response. It is null until the first confirm callback arrives, which is why the
     * coupon click checks it first.
     */
    private OrderConfirmBean mOrderConfirmBean;

    /**
     * Null until the remark screen returns one; the order then sends an empty string instead.
     */
    private String remark;
    /**
     * Server-proposed delivery date, in display form and in request form. A time picked in the
     * dialog and stored under "time" or "timeData" takes priority over these.
     */
    private String mDeliveryDateCN;
    private String mDeliveryDate;

    @Override
    public int getLayout() {
        return R.layout.activity_confirm_goods;
    }

    private long mCommunityId;
    /**
     * Starts at 2, so the first preview is priced for the address-and-time panel. setDeliveryType
     * changes it, and so does the submit handler when it reads the visible panel and the radio
     * buttons.
     */
    private int mDeliveryType = 2;
    @Override
    public void initData() {

        ImmersionBar.with(this).statusBarDarkFont(true, 1.0f)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏的颜色
                .statusBarColor(R.color.yellow).init();
        ShadowDrawable.setShadowDrawable(lyConfirmGoods,
                R.color.colorWhite,
                R.dimen.x12,
                R.color.shad_gray,
                R.dimen.x12,
                R.dimen.x0,
                R.dimen.y6);
        // Read once here and reused by every preview, the time dialog and the order request.
        mCommunityId = MMKVUtil.getLongValuePN("communityId");
        // The list cannot scroll on its own and scrolls with the page; the adapter starts empty
        // and is filled by the preview callback.
        rvConfirmGoodsData.setLayoutManager(new MyLinearLayoutManager(mContext).setScrollEnabled(false));
        confirmGoodsAdapter = new ConfirmGoodsAdapter(mContext, R.layout.adapter_confirm_goods_item, new ArrayList<>());
        confirmGoodsAdapter.setCount(3);
        rvConfirmGoodsData.setAdapter(confirmGoodsAdapter);

    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the coupon, remark and address screens,
        // so the cart and preview are fetched again each time.
        getProductList();
        super.onResume();
    }

    /**
     * Cart lines shared by the preview request and the order request. getProductList rebuilds this
     * list in place.
     */
    List<ShoppingEntity> mDatas = new ArrayList<>();

    public void getProductList() {
        // Cleared before the request so repeated resumes do not duplicate lines when the callback
        // appends.
        mDatas.clear();
        ShoppingCartAPI.getInstance().setApiData(this, "null").setIShoppingCartListener(new IShoppingCartListener() {
            @Override
            public void getShoppingCart(ShoppingCartBean bean) {
                // Copies each server cart line into an entity. Both goodsId and goodsStandardId
                // take the line's standardId, and id is the list index (0, 1, 2…).
                for (int i = 0; i < bean.goodsList.size(); i++) {
                    ShoppingEntity shoppingEntity1 = new ShoppingEntity();
                    shoppingEntity1.buyNumber = (bean.goodsList.get(i).buyNumber);
                    shoppingEntity1.goodsId = ((bean.goodsList.get(i).standardId));
                    shoppingEntity1.goodsStandardId = (bean.goodsList.get(i).standardId);
                    shoppingEntity1.id = (i);
                    mDatas.add(shoppingEntity1);
                }
                // Called only after the loop finishes, so the preview request sees the full cart.
                initNetWork();
            }

        });
    }

    @Override
    protected void initNetWork() {
        ShoppingBase appDatabase = ShoppingBase.getAppDataBase(this.mContext);
        List<ShoppingEntity> shoppingEntityList = appDatabase.getShoppingDao().getAll();

        // The preview is priced for the current cart, community and delivery type. Changing
        // mDeliveryType and then calling this method reprices the order.
        ShoppingBean shoppingBean = new ShoppingBean();

        shoppingBean.goodsList = (mDatas);
        shoppingBean.communityId = (mCommunityId);
        shoppingBean.deliveryType = (mDeliveryType);
        ConfirmGoodsApi.getInstance().setApiData(this, shoppingBean, 0L).confirmDataListener(new IConfirmDataListener() {
            @Override
            public void confirmListListener(OrderConfirmBean bean) {
                // Address and contact are taken from the preview only until an address comes back
                // from the address screen. 0x322, stored in mResultCodeAddress, is 802, and after
                // that the chosen address is kept.
                mIfLFMF = bean.ifLFMF;
                mOrderConfirmBean = bean;
                if (mResultCodeAddress != 802) {
                    // When ifLFMF is 0, the address toggle and radio group are hidden. With
                    // delivery type 1 the card uses the 280 height from the default branch;
                    // otherwise it uses the 260 height for 0.
                    if (bean.ifLFMF == 0) {
                        ivConfirmGoodsAddress.setVisibility(View.GONE);
                        lvConfirmGoodsSelect.setVisibility(View.GONE);
                        if (mDeliveryType == 1) {
                            setLayoutParams(-1);
                        } else {
                            setLayoutParams(bean.ifLFMF);
                        }

                    } else {
                        ivConfirmGoodsAddress.setVisibility(View.VISIBLE);
                        lvConfirmGoodsSelect.setVisibility(View.VISIBLE);

                        setLayoutParams(bean.ifLFMF);
                    }
                    tvConfirmGoodsAddress.setText(bean.address);
                    mName = bean.name;
                    mMobile = bean.mobile;
                    // With no name, the mobile number goes in the name slot and the phone line is
                    // hidden.
                    if (TextUtils.isEmpty(mName)) {
                        tvConfirmGoodsInfoName.setText(mMobile);
                        tvConfirmGoodsInfoPhone.setVisibility(View.GONE);
                    } else {
                        tvConfirmGoodsInfoPhone.setVisibility(View.VISIBLE);
                        tvConfirmGoodsInfoName.setText(mName);
                        tvConfirmGoodsInfoPhone.setText(mMobile);
                    }

                }
                // Totals and the coupon count are refreshed only while no coupon is applied.
                // Otherwise a resume after picking a coupon would overwrite the reduced total set
                // in onActivityResult.
                if (mUserCouponId == 0 && mCouponPrice == 0) {
                    tvConfirmGoodsCoupon.setText(bean.couponList.size() + "张可用");
                    mOrderAllPrice = (bean.orderAllPrice);
                    tvConfirmGoodsMoney.setText("¥" + mOrderAllPrice);
                    mOrderDiscountPrice = (bean.orderDiscountPrice);
                    tvConfirmGoodsDisMoney.setText("省¥" + mOrderDiscountPrice + "元");
                }

                // Fees and the item list are refreshed on every preview, whatever coupon is
                // applied.
                tvConfirmGoodsDeliveryFee.setText("¥" + bean.deliveryFee);
                tvConfirmGoodsPackagingFee.setText("¥" + bean.packFee);
                confirmGoodsAdapter.clearOldDataAndAddNewData(bean.detailList);

                mDeliveryDateCN = bean.deliveryDateCN;
                mDeliveryDate = bean.deliveryDate;
                // Display priority: a time stored under "time" shows in red, then the server's
                // date in red if both its forms are present, else a gray prompt to choose a time.
                String storedTime = MMKVUtil.getStringValue("time");
                if (!TextUtils.isEmpty(storedTime)) {
                    tvConfirmGoodsTime.setText(storedTime);
                    tvConfirmGoodsTime.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (TextUtils.isEmpty(bean.deliveryDateCN) || TextUtils.isEmpty(bean.deliveryDate)) {
                    tvConfirmGoodsTime.setText("请选择时间");
                    tvConfirmGoodsTime.setTextColor(mContext.getResources().getColor(R.color.tv_gray));
                } else {
                    tvConfirmGoodsTime.setText(bean.deliveryDateCN);
                    tvConfirmGoodsTime.setTextColor(mContext.getResources().getColor(R.color.red));
                }
                tvConfirmGoodsUnSelectAddress.setText(bean.address);
            }
        });

    }

    /**
     * Sets the height of the top card from ifLFMF: 0 gives y260, 1 gives y330, and any other value
     * (callers pass -1) gives y280. All three use the same bottom and side margins; only the 1 and
     * other branches center the card.
     */
    private void setLayoutParams(int ifLFMF) {
        if (ifLFMF == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.y260));
            params.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.y22);
            params.leftMargin = (mContext.getResources().getDimensionPixelSize(R.dimen.x15));
            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x15);
            lyConfirmGoodsTop.setLayoutParams(params);
        } else if (ifLFMF == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.y330));
            params.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.y22);
            params.leftMargin = (mContext.getResources().getDimensionPixelSize(R.dimen.x15));
            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x15);
            params.gravity = Gravity.CENTER;
            lyConfirmGoodsTop.setLayoutParams(params);

        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.y280));
            params.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.y22);
            params.leftMargin = (mContext.getResources().getDimensionPixelSize(R.dimen.x15));
            params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x15);
            params.gravity = Gravity.CENTER;
            lyConfirmGoodsTop.setLayoutParams(params);

        }
    }

    /**
     * Switches between the pickup panel (type 1) and the address/contact/time panel (type 2), and
     * reprices through initNetWork. The field is assigned first so the request carries the new
     * type. Other values only store the type.
     */
    private void setDeliveryType(int Type) {
        mDeliveryType = (Type);
        if (Type == 1) {
            lyConfirmGoodsMe.setBackgroundResource(R.drawable.icon_un_select_title);
            initNetWork();
            ryConfirmGoodsSelectAddress.setVisibility(View.GONE);
            ryConfirmGoodsSelectInfo.setVisibility(View.GONE);
            ryConfirmGoodsSelectTime.setVisibility(View.GONE);
            lvConfirmGoodsSelect.setVisibility(View.GONE);
            ryConfirmGoodsUnSelectAddress.setVisibility(View.VISIBLE);
            ryConfirmGoodsUnSelectInfo.setVisibility(View.VISIBLE);
        } else if (Type == 2) {
            lyConfirmGoodsMe.setBackgroundResource(R.drawable.icon_select_title);
            initNetWork();
            ryConfirmGoodsUnSelectAddress.setVisibility(View.GONE);
            ryConfirmGoodsUnSelectInfo.setVisibility(View.GONE);
            ryConfirmGoodsSelectAddress.setVisibility(View.VISIBLE);
            ryConfirmGoodsSelectInfo.setVisibility(View.VISIBLE);
            ryConfirmGoodsSelectTime.setVisibility(View.VISIBLE);
            lvConfirmGoodsSelect.setVisibility(View.VISIBLE);
        }
    }

    private String mName;
    private String mMobile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coupon result. Amounts go through BigDecimal built from their string forms, so, for
        // example, a 25.5 total minus a 5 coupon shows 20.5, and a 3.2 saving plus 5 shows 8.2,
        // without binary rounding noise. The count shown is the list size minus one, for the
        // coupon now in use.
        if (requestCode == 0x133 && resultCode == 0x134) {
            mUserCouponId = data.getLongExtra("userCouponId", 0);
            mCouponPrice = data.getIntExtra("couponPrice", 0);

            BigDecimal bd1 = new BigDecimal("" + mOrderAllPrice);
            BigDecimal bd2 = new BigDecimal("" + mCouponPrice);

            bd1 = bd1.subtract(bd2);
            tvConfirmGoodsMoney.setText("¥" + bd1.doubleValue());

            BigDecimal bd3 = new BigDecimal("" + mOrderDiscountPrice).add(bd2);
            tvConfirmGoodsDisMoney.setText("省¥" + bd3.doubleValue() + "元");
            tvConfirmGoodsCoupon.setText((mOrderConfirmBean.couponList.size() - 1) + "张可用");
        } else if (requestCode == 0x211 && resultCode == 0x212) {
            remark = data.getStringExtra("remark");
        } else if (requestCode == 0x311 && resultCode == 0x322) {
            mResultCodeAddress = resultCode;
            if (data.getIntExtra("ifShow", 0) == 0) {
                ivConfirmGoodsAddress.setVisibility(View.GONE);
                lvConfirmGoodsSelect.setVisibility(View.GONE);
                if (mDeliveryType == 1) {
                    setLayoutParams(-1);
                } else {
                    setLayoutParams(data.getIntExtra("ifShow", 0));
                }

            } else {
                ivConfirmGoodsAddress.setVisibility(View.VISIBLE);
                lvConfirmGoodsSelect.setVisibility(View.VISIBLE);
                setLayoutParams(data.getIntExtra("ifShow", 0));
            }
            tvConfirmGoodsAddress.setText(data.getStringExtra("fullAddress"));
            // The order goes out with the contact of the picked address.
            mName = data.getStringExtra("name");
            mMobile = data.getStringExtra("mobile");
            if (TextUtils.isEmpty(data.getStringExtra("name"))) {
                tvConfirmGoodsInfoName.setText(data.getStringExtra("mobile"));
                tvConfirmGoodsInfoPhone.setVisibility(View.GONE);
            } else {
                tvConfirmGoodsInfoPhone.setVisibility(View.VISIBLE);
                tvConfirmGoodsInfoName.setText(data.getStringExtra("name"));
                tvConfirmGoodsInfoPhone.setText(data.getStringExtra("mobile"));
            }
        }
    }

    @OnClick({R.id.ry_confirm_back, R.id.tv_confirm_goods_me, R.id.ly_confirm_goods_data_more, R.id.ry_confirm_goods_select_info, R.id.ry_confirm_goods_remark, R.id.ly_confirm_goods_coupon, R.id.ly_confirm_goods_time, R.id.bt_confirm_goods_sub, R.id.tv_confirm_goods_go})
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaving clears the stored delivery time, so the next confirmation starts from the
            // server's proposed date.
            case R.id.ry_confirm_back:
                MMKVUtil.remove("time");
                MMKVUtil.remove("timeData");
                finish();
                break;
            case R.id.tv_confirm_goods_me:
                setDeliveryType(2);
                break;
            case R.id.tv_confirm_goods_go:
                setDeliveryType(1);
                break;
            // The dialog writes its choice to MMKV. On dismiss, the label is rebuilt from "time",
            // falling back to the server date or the prompt just as the preview callback does.
            case R.id.ly_confirm_goods_time:
                /**
                 * 选择配送时间
                 */
                SelectTimeDialog selectTimeDialog = new SelectTimeDialog(mContext, this, mCommunityId);

                selectTimeDialog.show();
                selectTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        String timeData = MMKVUtil.getStringValue("time");
                        if (TextUtils.isEmpty(timeData)) {
                            if (TextUtils.isEmpty(mDeliveryDateCN) || TextUtils.isEmpty(mDeliveryDate)) {
                                tvConfirmGoodsTime.setText("请选择时间");
                                tvConfirmGoodsTime.setTextColor(mContext.getResources().getColor(R.color.tv_gray));
                            } else {
                                tvConfirmGoodsTime.setText(mDeliveryDateCN);
                                tvConfirmGoodsTime.setTextColor(mContext.getResources().getColor(R.color.red));
                            }
                        } else {
                            tvConfirmGoodsTime.setText(timeData);
                        }
                    }
                });
                break;
            case R.id.ry_confirm_goods_select_info:
                // Opened with addressType 2; its 0x311/0x322 result is handled in
                // onActivityResult.
                startActivityForResult(new Intent(this, MeAddressActivity.class).putExtra("addressType", 2), 0x311);
                break;
            case R.id.ry_confirm_goods_remark:
                startActivityForResult(new Intent(this, RemarkActivity.class), 0x211);
                break;
            case R.id.ly_confirm_goods_coupon:
                if (mOrderConfirmBean == null) {
                    break;
                }
                // The whole coupon list goes to the picker as a Serializable extra. With an empty
                // list only a toast appears.
                if (mOrderConfirmBean.couponList.size() > 0) {
                    Intent intent = new Intent(this, ConfirmCouponActivity.class);
                    intent.putExtra("couponList", (Serializable) mOrderConfirmBean.couponList);
                    startActivityForResult(intent, 0x133);
                } else {
                    toastShortMessage("暂无优惠券");
                }
                break;
            case R.id.bt_confirm_goods_sub:

                // The panel that is visible decides the delivery type actually sent. The pickup
                // panel needs the agreement box checked and forces type 1. The address panel uses
                // the radio buttons: lf gives 3 and go gives 2. If neither is checked, the current
                // value is kept.
                if (ryConfirmGoodsUnSelectInfo.getVisibility() == View.VISIBLE) {
                    if (!ckConfirmGoodsUnSelectInfo.isChecked()) {

                        toastShortMessage("请同意并接受《门店自提服务协议》");
                        return;
                    }
                    mDeliveryType = (1);
                } else if (ryConfirmGoodsSelectAddress.getVisibility() == View.VISIBLE) {
                    if (rbConfirmGoodsSelectLf.isChecked()) {
                        mDeliveryType = (3);
                    }
                    if (rbConfirmGoodsSelectGo.isChecked()) {
                        mDeliveryType = (2);
                    }
                }
                // A time picked in the dialog, stored under "timeData", replaces the server's
                // deliveryDate in the request.
                String timeCN = MMKVUtil.getStringValue("timeData");
                if (!TextUtils.isEmpty(timeCN)) {
                    mDeliveryDate = (timeCN);
                }


                ShoppingBase appDatabase = ShoppingBase.getAppDataBase(this.mContext);
                List<ShoppingEntity> shoppingEntityList = appDatabase.getShoppingDao().getAll();

                OrderAddBean orderAddBean = new OrderAddBean();
                orderAddBean.communityId =(mCommunityId);
                orderAddBean.deliveryType =(mDeliveryType);
                orderAddBean.userName = (mName);
                orderAddBean.userMobile =(mMobile);
                // The address is read from the visible label, so it is either the preview's
                // address or the one from the address screen.
                orderAddBean.address =(tvConfirmGoodsAddress.getText().toString().trim());
                orderAddBean.deliveryTime =(mDeliveryDate);
                if (mUserCouponId != 0) {
                    orderAddBean.userCouponId =(mUserCouponId);
                }
                orderAddBean.remark = (remark == null ? "" : remark);
                // lackStock is sent with the text of the remark label view, separately from the
                // remark string.
                orderAddBean.lackStock = (tvConfirmGoodsRemark.getText().toString().trim());
                orderAddBean.goodsList =(mDatas);
                OrderAddApi.getInstance().setApiData(this, orderAddBean, null, null, null).setOrderAddListener(new IOrderAddListener() {
                    @Override
                    public void orderAddListener(OrderAddResultBean bean) {
                        // With a null result the user stays on this screen. On success the chosen
                        // time is cleared for the next order, and this screen finishes, so going
                        // back from payment does not return here.
                        if (bean != null) {
                            MMKVUtil.remove("time");
                            MMKVUtil.remove("timeData");
                            startActivity(new Intent(ConfirmGoodsActivity.this, OrderPayActivity.class)
                                    .putExtra("orderNumber", bean.orderNumber)
                                    .putExtra("orderAllPrice", bean.orderAllPrice));
                            finish();
                        }
                    }
                });
                break;
            // The label text itself holds the state: the collapsed label sets the limit to -1, and
            // any other label restores 3.
            case R.id.ly_confirm_goods_data_more:
                if ("展开".equals(tvConfirmGoodsDataMore.getText().toString().trim())) {
                    confirmGoodsAdapter.setCount(-1);
                    confirmGoodsAdapter.notifyDataSetChanged();
                    tvConfirmGoodsDataMore.setText("收起");
                } else {
                    confirmGoodsAdapter.setCount(3);
                    confirmGoodsAdapter.notifyDataSetChanged();
                    tvConfirmGoodsDataMore.setText("展开");
                }
                break;
        }
    }

    /**
     * The system back key clears the same stored time keys as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        MMKVUtil.remove("time");
        MMKVUtil.remove("timeData");
        super.onBackPressed();
    }

    /**
     * -1 until the address screen returns; then 802 (0x322), which tells the preview callback to
     * keep the chosen address and contact.
     */
    private int mResultCodeAddress = -1;
    private int mIfLFMF;


}
