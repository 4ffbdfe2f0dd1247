/*
 * Lists the goods of an order being confirmed. Each row shows the picture, name, buy price, a
 * horizontal chip list of discount and spec, and a nested list of unit-price-by-quantity entries.
 * The title's position changes depending on whether a discount badge is shown, so the title's
 * original layout params are cached on the view itself. setCount(3) limits getItemCount to the
 * first three goods, and the divider hides on whichever row is last under that limit.
 */
package com.telvonia.locallife.adapter.post;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.api.bean.post.confirm.OrderConfirmDetailBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.RoundImageView;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
 * 商品列表
 * */
public class ConfirmGoodsAdapter extends MyCommonAdapter<OrderConfirmDetailBean> {


    //显示数字
    private int mCount;

    public ConfirmGoodsAdapter(Context context, int layoutId, List<OrderConfirmDetailBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, OrderConfirmDetailBean item, int position) {

        Glide.with(mContext)
                .load(item.picture)
                .fallback(R.drawable.icon_home_integral_def)
                .error(R.drawable.icon_home_integral_def)
                .into((RoundImageView) holder.getView(R.id.iv_adapter_confirm_goods_item));

        // Divider under the row, hidden on the last displayed row.
        View v_adapter_confirm_goods_item = holder.getView(R.id.v_adapter_confirm_goods_item);

        //标题
        TextView tv_adapter_confirm_goods_item_title = (TextView) holder.getView(R.id.tv_adapter_confirm_goods_item_title);
        tv_adapter_confirm_goods_item_title.setText(item.goodsName);
        // On the view's first bind, its layout params from the layout file are stored in a tag
        // keyed by the title's own id. Later binds of a recycled view can then restore them after
        // the no-discount branch has replaced them.
        if (tv_adapter_confirm_goods_item_title.getTag(R.id.tv_adapter_confirm_goods_item_title) == null)
            tv_adapter_confirm_goods_item_title.setTag(R.id.tv_adapter_confirm_goods_item_title, tv_adapter_confirm_goods_item_title.getLayoutParams());

        // Chip texts, discount first, then the spec name. For example, discount 9 and standardName
        // "500g" give ["9折", "500g"]; the list is empty when both are missing.
        List<String> list = new ArrayList<>();
        //是否有折扣
        if (item.discount != null) {
            holder.setVisible(R.id.tv_adapter_confirm_goods_item_dis_tpc, true);
            // With a discount, the badge is shown and the title gets back its original layout
            // params.
            tv_adapter_confirm_goods_item_title.setLayoutParams((RelativeLayout.LayoutParams) tv_adapter_confirm_goods_item_title.getTag(R.id.tv_adapter_confirm_goods_item_title));
            list.add(item.discount + "折");

        } else {
            // Without a discount, the title gets wrap-content params with only a left margin of
            // the x190 dimension, which drops any rules from the layout file.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x190);
            tv_adapter_confirm_goods_item_title.setLayoutParams(params);

            holder.setVisible(R.id.tv_adapter_confirm_goods_item_dis_tpc, false);
        }
        holder.setText(R.id.tv_adapter_confirm_goods_item_money, "¥" + item.buyPrice);

        if (!TextUtils.isEmpty(item.standardName))
            list.add(item.standardName);

        //分割线
        if (position == getItemCount() - 1) {
            v_adapter_confirm_goods_item.setVisibility(View.GONE);
        } else {
            v_adapter_confirm_goods_item.setVisibility(View.VISIBLE);
        }


        //折扣和规格
        RecyclerView rv_adapter_confirm_goods_item_standard = (RecyclerView) holder.getView(R.id.rv_adapter_confirm_goods_item_standard);
        // A new layout manager and adapter are built on every bind, because each good has its own
        // chips and prices.
        LinearLayoutManager cardItemLayoutManager2 = new LinearLayoutManager(mContext);
        cardItemLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rv_adapter_confirm_goods_item_standard.setLayoutManager(cardItemLayoutManager2);
        rv_adapter_confirm_goods_item_standard.setAdapter(new DialogShoppingItemAdapter(mContext, R.layout.adapter_dialog_shopping_item, list));

        //价格
        //解决嵌套
        RecyclerView rv_adapter_confirm_goods_item_money = (RecyclerView) holder.getView(R.id.rv_adapter_confirm_goods_item_money);
        // The price list uses MyLinearLayoutManager with setScrollEnabled(false) and shows
        // item.priceList.
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext).setScrollEnabled(false);
        rv_adapter_confirm_goods_item_money.setLayoutManager(layoutManager);
        rv_adapter_confirm_goods_item_money.setAdapter(new ConfirmGoodsMoneyAdapter(mContext, R.layout.adapter_confirm_goods_money_item, item.priceList));
    }


    @Override
    public int getItemCount() {
        // With mCount 3, five goods give 3 rows and two goods give 2. Any other mCount, including
        // the default 0, shows all goods.
        if (mDatas.size() > 0) {

            if (mCount == 3)
                return Math.min(mDatas.size(), 3);
            else
                return super.getItemCount();

        } else {

            return super.getItemCount();

        }
    }

    /**
     * Only stores the value; the row count changes when the adapter is next refreshed.
     */
    public void setCount(int mCount) {
        this.mCount = mCount;
    }
}
