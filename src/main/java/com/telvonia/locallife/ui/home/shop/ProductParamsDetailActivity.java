/*
 * Shows one bookable item: initData strikes through the former price, reads the item id from the
 * launching intent and asks LFShopApi for its details. When the listener receives the detail bean
 * it fills the name, both prices and the top image, builds an HTML block from the description and
 * image list, and sets the book button from the bean's booking flag. Tapping the book button
 * passes the id, plus the address and lifeid extras from the launching intent, on to
 * BookServiceActivity.
 */
package com.telvonia.locallife.ui.home.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.shop.ShopProjectDeatilBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.home.shop.IShopProjectDetailListener;
import com.telvonia.locallife.api.home.shop.LFShopApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.google.gson.Gson;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/***
 * 商品页详情
 *
 */

public class ProductParamsDetailActivity extends BaseActivity {
    /**
     * Read from the "id" extra in initData and null if that extra is absent; the same value is
     * sent again when the booking screen is opened.
     */
    String projectId;
    @BindView(R.id.tv_former_price1)
    TextView mFormerPriceTv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.iv_top)
    ImageView mTopIv;
    @BindView(R.id.iv_content)
    ImageView mContentIv;
    @BindView(R.id.tv_info1)
    TextView mInfoTv1;
    @BindView(R.id.tv_info2)
    TextView mInfoTv2;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLL;
    @BindView(R.id.htmltextview)
    HtmlTextView mHtmlTextView;
    @BindView(R.id.btn_book)
    Button mButton;

    @Override
    public int getLayout() {
        return R.layout.activity_product_params_detail;
    }

    @Override
    public void initData() {

        mFormerPriceTv.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag, so anti-aliasing has to be included again beside the
        // strike-through flag.
        mFormerPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        projectId = getIntent().getStringExtra("id");
        // Must come after projectId is read, since the request is built from it.
        queryDeatil();


    }

    private void queryDeatil() {
        LFShopApi.getInstance().
                setApiData(this, projectId)
                .setIShopProjectDetailListener(new IShopProjectDetailListener() {
                    @Override
                    public void showDeatil(ShopProjectDeatilBean bean) {
                        Log.d("TAG", "showDeatil: ----" + new Gson().toJson(bean));
                        mNameTv.setText(bean.getProjectName());
                        mFormerPriceTv.setText("￥" + String.valueOf(bean.getOriginalPrice()));
                        mPriceTv.setText(String.valueOf("￥" + bean.getPresentPrice()));

                        Glide.with(ProductParamsDetailActivity.this)
                                .load(bean.getHomeLogo())
                                .into(mTopIv);

                        // Builds markup for the HTML view: the description wrapped in one
                        // paragraph, then one img tag per image URL; for example details Fresh
                        // with two image URLs give a paragraph holding Fresh followed by two img
                        // tags.
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!TextUtils.isEmpty(bean.getDetails())) {
                            stringBuilder.append("<p>");
                            stringBuilder.append(bean.getDetails());
                            stringBuilder.append("</p>");
                        }

                        // Any exception while reading the image list, a null list included, is
                        // swallowed, so the markup keeps only what was appended before it.
                        try {
                            if (bean.getImageList().size() != 0) {
                                for (int i = 0; i < bean.getImageList().size(); i++) {
                                    stringBuilder.append("<img src =");
                                    stringBuilder.append(bean.getImageList().get(i));
                                    stringBuilder.append("></img>");
                                }
                            }
                        } catch (Exception e) {

                        }

                        Log.d("TAG", "builder: ---" + stringBuilder.toString());
                        // HtmlHttpImageGetter fetches the img sources and draws them inside this
                        // same text view.
                        mHtmlTextView.setHtml(stringBuilder.toString(),
                                new HtmlHttpImageGetter(mHtmlTextView));

                        //1可以预约,0不可预约
                        if (bean.getIsAbout() == 1) {
                            mButton.setClickable(true);
                        } else {
                            // Any flag value other than 1 lands here, not only 0.
                            mButton.setClickable(false);
                            mButton.setText("不可预约");
                        }

                    }
                });


    }

    @OnClick({R.id.btn_book, R.id.iv_back})
    public void onClick(View view) {
        // Both bound views share this handler, so the branch is picked by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_book:

                // Relays the address and lifeid extras unchanged from the intent that opened this
                // screen; extras that were never set arrive as null.
                startActivity(new Intent(ProductParamsDetailActivity.this, BookServiceActivity.class)
                        .putExtra("id", projectId)
                        .putExtra("address", getIntent().getStringExtra("address"))
                        .putExtra("lifeid", getIntent().getStringExtra("lifeid")));
                break;
        }
    }
}
