/*
 * Shows the details of one used-goods item whose id, name, community, picture and price arrive as
 * intent extras. initData reads the relay-station phone from default shared preferences and then
 * requests the item's details. The request's callback stores the seller's phone and renders the
 * item's HTML content into the text view. A single click handler dispatches on the view id to dial
 * either phone, close the screen, or open a description screen. It can also, after a notice
 * dialog, pass the same extras on to the confirmation screen.
 */
package com.telvonia.locallife.ui.dashboard.details;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.post.details.IGoodsDetailsListener;
import com.telvonia.locallife.api.post.details.UsedDetailsApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.NoticeDialog;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmUsedGoodsActivity;
import com.telvonia.locallife.ui.dashboard.remark.InfoDescActivity;
import com.xuexiang.xutil.data.SPUtils;
import com.zzhoujay.richtext.RichText;

public class UsedGoodsDetailsActivity extends BaseActivity {


    @BindView(R.id.used_goods_details_ry)
    RelativeLayout usedGoodsDetailsRy;
    @BindView(R.id.used_goods_details_tv)
    TextView usedGoodsDetailsTv;
    @BindView(R.id.used_goods_details_phone)
    TextView usedGoodsDetailsPhone;
    @BindView(R.id.used_goods_details_go)
    TextView usedGoodsDetailsGo;
    /**
     * The name, community, picture and price are kept only to be forwarded unchanged to the
     * confirmation screen. The id is also the key for the details request.
     */
    private long mUsedGoodsId;
    private String mName;
    private String mCommunityName;
    private String mMainPicture;
    private double mUsedGoodsPrice;
    /**
     * Seller phone. It stays null until a details response with a non-null bean arrives, so
     * tapping the seller phone before then shows a toast instead of dialing.
     */
    private String mMobile;
    private String mRelayPhone;

    @Override
    public int getLayout() {
        return R.layout.activity_used_goods_details;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Missing extras give 0 for the id and price and null for the strings, and none of these
        // are checked before use.
        mUsedGoodsId = intent.getLongExtra("usedGoodsId", 0);
        mName = intent.getStringExtra("name");
        mCommunityName = intent.getStringExtra("communityName");
        mMainPicture = intent.getStringExtra("mainPicture");
        mUsedGoodsPrice = intent.getDoubleExtra("usedGoodsPrice", 0);

        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        //获取驿站联系方式
        mRelayPhone = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "relayPhone", "");
        // The relay phone is read before the request, so it does not depend on the response. An
        // absent key yields an empty string, which the click handler treats as no phone.
        initNetWork();
    }

    @Override
    protected void initNetWork() {
        UsedDetailsApi.getInstance().setApiData(this, mUsedGoodsId)
                .usedDetailsListener(new IGoodsDetailsListener() {
                    @Override
                    public void getGoodsItemDetails(GoodsDetailsBean goods) {
                        if (goods != null) {
                            mMobile = goods.mobile;
                            // A null content is replaced by an empty string before RichText
                            // renders it. A null bean leaves both the text and mMobile untouched.
                            RichText.fromHtml(goods.content == null ? "" : goods.content).into(usedGoodsDetailsTv);
                        }
                    }
                });
    }

    @OnClick({R.id.used_goods_details_phone, R.id.used_goods_details_go, R.id.fy_post_phone, R.id.ry_post, R.id.used_goods_details_ry})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fy_post_phone:
                //驿站电话
                if (TextUtils.isEmpty(mRelayPhone)) {
                    toastShortMessage("暂无驿站电话");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mRelayPhone);
                    intent.setData(data);
                    startActivity(intent);
                }

                break;
            case R.id.ry_post:
                finish();
                break;
            case R.id.used_goods_details_phone:
                //卖家电话
                if (TextUtils.isEmpty(mMobile)) {
                    toastShortMessage("暂无卖家电话");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mMobile);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.used_goods_details_ry:
                startActivity(new Intent(UsedGoodsDetailsActivity.this, InfoDescActivity.class).putExtra("type", "used"));

                break;
            case R.id.used_goods_details_go:
                // The confirmation screen opens only when the dialog invokes its listener. The
                // extras reuse the same keys that getIntentData reads, so the next screen receives
                // the values this one was given.
                new NoticeDialog(mContext).setDialogListener(dialog -> {
                    startActivity(new Intent(UsedGoodsDetailsActivity.this, ConfirmUsedGoodsActivity.class)
                            .putExtra("usedGoodsId", mUsedGoodsId)
                            .putExtra("name", mName)
                            .putExtra("communityName", mCommunityName)
                            .putExtra("mainPicture", mMainPicture)
                            .putExtra("usedGoodsPrice", mUsedGoodsPrice));
                }).show();

                break;
        }
    }
}
