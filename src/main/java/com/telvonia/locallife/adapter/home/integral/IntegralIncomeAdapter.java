/*
 * Renders one points-history entry per row: the reason text, the creation time as a formatted date
 * and time, and the integral change with its sign.
 */
package com.telvonia.locallife.adapter.home.integral;

import android.content.Context;

import com.example.networklibrary.network.api.bean.home.IntegralIncomeBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class IntegralIncomeAdapter extends MyCommonAdapter<IntegralIncomeBean> {

    public IntegralIncomeAdapter(Context context, int layoutId, List<IntegralIncomeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IntegralIncomeBean incomeBean, int position) {
        holder.setText(R.id.adapter_integral_income_title,incomeBean.reason);
        // createDate is read as epoch milliseconds; with no zone or locale passed, the formatter
        // uses the device defaults.
        Date date = new Date(incomeBean.createDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        holder.setText(R.id.adapter_integral_income_time,sdf.format(date));

        // Only positive values get an explicit plus; negatives already carry a minus, so 5 shows
        // "+5", -3 shows "-3" and 0 shows "0".
        if(incomeBean.integral>0){
            holder.setText(R.id.adapter_integral_income_num,"+"+ incomeBean.integral);
        }else{
            holder.setText(R.id.adapter_integral_income_num,incomeBean.integral+"");
        }
    }
}
