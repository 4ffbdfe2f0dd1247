/*
 * Bottom sheet for picking a product spec and changing how many of it sit in the shopping cart.
 * initView turns the spec list from the goods bean into labels and selects the first one. Each
 * label click runs select, which loads that spec's id, stock, prices and cart count into fields
 * and views. Plus and minus send a change of +1 or -1 to the cart API, and the reply updates the
 * stored count of the spec that was selected when the change was sent.
 */
package com.telvonia.locallife.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.example.networklibrary.network.api.bean.home.ModifyShoppingCartBean;
import com.example.networklibrary.network.api.bean.home.ShoppingCartModifyResultBean;
import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsBean;
import com.example.networklibrary.network.api.bean.post.goods.GoodsDetailsStandardVosBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.Api;
import com.telvonia.locallife.api.post.shopping.IModifyCountListener;
import com.telvonia.locallife.api.post.shopping.ShoppingCartAPI;
import com.telvonia.locallife.app.App;
import com.telvonia.locallife.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @ClassName GoodsStandardDialog
 * @Description 选择商品规格
 */
public class GoodsStandardDialog extends Dialog implements View.OnClickListener {
	private ImageView close, iv, ivSub, ivAdd;
	private TextView tvStandardName, tvMoneyDis, tvDiscount, tvMoney, tvCount;
	private LabelsView labelsView;
	private double originalPrice, discountPrice, originalMoney;
	private long mStandardId;
	/**
	 * count mirrors the cart quantity of the selected spec; mStoreNumber and storeNumber both hold
	 * its stock, and the plus button checks storeNumber.
	 */
	private int  count = 0, mStoreNumber;
	/**
	 * pos is the index of the selected spec in standardList. The cart reply writes the new count
	 * back at the index that was selected when the change was sent.
	 */
	int pos;
	private List<GoodsDetailsStandardVosBean> standardList;
	private GoodsDetailsBean mGoodsStandardBeanList;
	private Context mContext;
	private Double discount;
	private int goodsMoneyCount, storeNumber;
	private double goodsMoney, goodsAllMoney, goodsDisMoney, goodsAllDisMoney;
	private Map<Long, Integer> map;
	private Map<Long, Double> mapMoney;
	private Map<Long, Double> mapDisMoney;

	public GoodsStandardDialog(@NonNull Context context, GoodsDetailsBean mGoodsStandardBeanList) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dialog_goods_standard);
		map = new HashMap<>();
		mapMoney = new HashMap<>();
		mapDisMoney = new HashMap<>();
		this.mContext = context;
		this.mGoodsStandardBeanList = mGoodsStandardBeanList;
		// 设置窗口大小及位置
		WindowManager.LayoutParams mParams = Objects.requireNonNull(getWindow()).getAttributes();
		mParams.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(mParams);

		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Back press and outside touches leave it open; only the close icon and the bottom button
		// dismiss it.
		setCancelable(false);

		initView();
	}

	private void initView() {
		close = (ImageView) findViewById(R.id.dialog_goods_standard_close);
		iv = (RoundImageView) findViewById(R.id.dialog_iv_goods_standard);
		tvStandardName = (TextView) findViewById(R.id.dialog_tv_goods_standard_standard_name);
		tvDiscount = (TextView) findViewById(R.id.dialog_tv_goods_standard_discount);
		tvMoney = (TextView) findViewById(R.id.dialog_tv_goods_standard_money);
		tvMoneyDis = (TextView) findViewById(R.id.dialog_tv_goods_standard_money_dis);
		ivSub = (ImageView) findViewById(R.id.dialog_iv_goods_standard_sub);
		tvCount = (TextView) findViewById(R.id.dialog_tv_goods_standard_count);
		ivAdd = (ImageView) findViewById(R.id.dialog_iv_goods_standard_add);


		close.setOnClickListener(this);
		ivSub.setOnClickListener(this);
		ivAdd.setOnClickListener(this);

		labelsView = (LabelsView) findViewById(R.id.labels);

		findViewById(R.id.dialog_bt_goods_standard_sub).setOnClickListener(this);

		// A null discount means no discount, and select uses this to choose how prices are shown.
		discount = mGoodsStandardBeanList.discount;

		List<String> list = new ArrayList<>();
		list.clear();

		// Labels are added in list order, so a label's position is also its index in standardList,
		// which select relies on.
		standardList = Api.data(mGoodsStandardBeanList.goodsStandardInfo);
		if (standardList.size() > 0) {
			Stream.of(standardList).forEach(bean -> {
				list.add(bean.standardName);
			});
		}

		labelsView.setLabels(list);
		labelsView.setOnLabelClickListener((label, labelData, position) -> select(position));

		// Shows the first spec on open; with an empty list select does nothing and the views keep
		// their layout defaults.
		select(0);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * position must be a valid index into standardList, which label clicks and the call with 0 on
	 * a non-empty list ensure.
	 */
	private void select(int position) {
		if (standardList.size() > 0) {

			mStandardId = standardList.get(position).standardId;
			mStoreNumber = standardList.get(position).storeNumber;
			String picture = standardList.get(position).picture;
			String standardName = standardList.get(position).standardName;
			originalPrice = standardList.get(position).originalPrice;
			discountPrice = standardList.get(position).discountPrice;

			pos = position;
			storeNumber = standardList.get(position).storeNumber;
			// The count comes from the spec's own cart number, so switching specs shows each
			// spec's quantity.
			count = standardList.get(position).shoppingCartNum;
			tvCount.setText("" + count);

			Glide.with(App.getInstance())
					.load(picture).fallback(R.drawable.icon_home_integral_def)
					.error(R.drawable.icon_home_integral_def)
					.into(iv);
			tvStandardName.setText(standardName);

			// 折扣空
			if (discount == null) {
				// Without a discount only the original price is shown, and it becomes
				// originalMoney.
				tvDiscount.setVisibility(android.view.View.GONE);
				tvMoneyDis.setVisibility(android.view.View.GONE);
				tvMoney.setText("¥" + originalPrice);
				originalMoney = originalPrice;
			} else {

				tvDiscount.setVisibility(android.view.View.VISIBLE);

				tvDiscount.setText(discount + "折");

				// 设置删除线
				tvMoneyDis.setVisibility(android.view.View.VISIBLE);
				// setFlags replaces all paint flags, so anti-aliasing is set again together with
				// the strike-through.
				tvMoneyDis.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				tvMoneyDis.setText("¥" + originalPrice);
				tvMoney.setText("¥" + discountPrice);

				originalMoney = discountPrice;
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.dialog_goods_standard_close:
				dismiss();
				break;
			case R.id.dialog_iv_goods_standard_sub:

				// Minus only sends a change while the count is at least 1, so the count is not
				// asked to go below zero.
				if (count >= 1) {
					modifyCount(mStandardId, "-1");
				}

				break;
			case R.id.dialog_iv_goods_standard_add:

				// Plus is allowed only below stock: at count 5 with stock 5 a toast is shown and
				// no request is sent.
				if (count < storeNumber) {

					modifyCount(mStandardId, "1");

				} else {
					Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT).show();
				}

				break;
			case R.id.dialog_bt_goods_standard_sub:
				dismiss();
				break;
		}
	}

	/**
	 * 修改购物车数量
	 */
	public void modifyCount(long standardId, String num) {
		// Captures the selected index so the reply updates the spec that was changed, even if
		// another label was picked meanwhile.
		final int reqPos = pos;
		ModifyShoppingCartBean bean = new ModifyShoppingCartBean();
		bean.standardId = standardId; // 商品规格id
		bean.num = num; //修改数量 正数代表加 负数代表减
		// count is not changed here but only when the reply arrives, so the checks in onClick use
		// the count from the last reply.
		ShoppingCartAPI.getInstance().setApiData(this.getOwnerActivity(), bean).setIModifyCountListener(new IModifyCountListener() {
			@Override
			public void showModifyResult(ShoppingCartModifyResultBean bean) {
				standardList.get(reqPos).shoppingCartNum += Integer.parseInt(num);
				// The visible count is refreshed only if the same spec is still selected;
				// otherwise select shows the stored value when the user returns to it.
				if (reqPos == pos) {
					count = standardList.get(reqPos).shoppingCartNum;
					tvCount.setText("" + count);
				}
			}
		});
	}
}
