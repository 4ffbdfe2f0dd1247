/*
 * Binds notice rows into a list built on MyCommonAdapter, whose convert is called once per row
 * with the item and its position. Each bind writes the title, a plain-text body, a formatted date,
 * the view count and the pinned badge. It also attaches a click handler that hands the item and
 * position to the adapter's mOnclickListener, if one is set. Every view is written on every bind,
 * so a recycled row never keeps an older notice's values.
 */
package com.telvonia.locallife.adapter.home.notice;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.example.networklibrary.network.api.bean.home.NoticeListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeListAdapter extends MyCommonAdapter<NoticeListBean> {


    public NoticeListAdapter(Context context, int layoutId, List<NoticeListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NoticeListBean item, int position) {

        holder.setText(R.id.adapter_title, item.title);
        // Html.fromHtml parses the HTML body into styled text, and String.valueOf turns that into
        // a plain string, so tags are dropped and only their text shows.
        holder.setText(R.id.adapter_des, String.valueOf(Html.fromHtml(item.content)));
        // createDate goes to the Date millisecond constructor. A null value clears the date
        // text.
        if(item.createDate!=null){
            Date date = new Date(item.createDate);
            // The pattern gives a four-digit year followed by 年, a zero-padded month followed by 月
            // and a zero-padded day followed by 日.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String data = sdf.format(date);
            holder.setText(R.id.adapter_data, data);
        }else{
            holder.setText(R.id.adapter_data, "");
        }
        // Concatenating with an empty string turns the view count into text for setText.
        holder.setText(R.id.adapter_number, "" + item.viewNumber);

        // Only isTop == 1 shows the badge and pushes the title right by the x10 dimension. Both
        // branches replace the title's layout params, so a recycled row drops the margin it had
        // for an earlier item.
        if(item.isTop == 1){
            holder.setVisible(R.id.adapter_tp,true);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x10);
            holder.getView(R.id.adapter_title).setLayoutParams(linearLayoutParams);

        }else{
            holder.setVisible(R.id.adapter_tp,false);

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.x0);
            holder.getView(R.id.adapter_title).setLayoutParams(linearLayoutParams);

        }




        // The handler captures the item and the position from this bind and checks the listener at
        // click time, so a listener set after binding is still used.
        holder.setOnClickListener(R.id.ly_notice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclickListener != null) {

                    mOnclickListener.adapterItemOnclickListener(item,position);
                }

            }
        });
    }



}
