/*
 * Renders one row per task category: the category title, plus a nested RecyclerView over that
 * category's tasks. When the task list is non-empty, every bind gives the nested view a new
 * MyLinearLayoutManager and a new IntegralTaskDetailAdapter. A recycled row therefore shows the
 * current bean's tasks rather than reusing an earlier adapter.
 */
package com.telvonia.locallife.adapter.home.integral;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.example.networklibrary.network.api.bean.home.IntegralTaskListBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.adapter.MyCommonAdapter;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IntegralTaskAdapter extends MyCommonAdapter<IntegralTaskListBean> {

    public IntegralTaskAdapter(Context context, int layoutId, List<IntegralTaskListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IntegralTaskListBean taskListBean, int position) {
        holder.setText(R.id.adapter_integral_task_tv,taskListBean.taskTypeStr);
        RecyclerView recyclerView = holder.getView(R.id.adapter_integral_task_rv);
        // With a null or empty task list the nested view's adapter is cleared, so a recycled row
        // does not keep its previous tasks.
        if(taskListBean.integralTaskByTypeListVos!=null&&taskListBean.integralTaskByTypeListVos.size()>0){
            // The layout manager is set before the adapter, and both are replaced on each bind
            // that has a non-empty list.
            recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
            IntegralTaskDetailAdapter adapter = new IntegralTaskDetailAdapter(mContext,R.layout.adapter_integral_task_detail,taskListBean.integralTaskByTypeListVos);
            recyclerView.setAdapter(adapter);
        }else{
            recyclerView.setAdapter(null);
        }
    }
}
