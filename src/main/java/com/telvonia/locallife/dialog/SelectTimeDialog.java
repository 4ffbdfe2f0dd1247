/*
 * Bottom sheet for choosing a delivery day and a time slot for one community, loaded from
 * ConfirmGoodsApi while the dialog is being built. The day list drives the time list: picking a
 * day highlights it, records its label in mTime and swaps in that day's slots. Picking a slot
 * writes the combined day and slot label and the slot's raw date to MMKV under time and timeData,
 * then closes. Callers therefore read the choice from storage rather than from a callback. Only
 * the close icon, a slot pick or a dismiss call from code ends it, since back presses are
 * disabled.
 */
package com.telvonia.locallife.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.post.SelectDayAdapter;
import com.telvonia.locallife.adapter.post.SelectTimeAdapter;
import com.telvonia.locallife.api.post.confirm.ConfirmGoodsApi;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.telvonia.locallife.view.layoutmannager.MyLinearLayoutManager;

import java.util.ArrayList;

public class SelectTimeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private Activity mActivity;

    private SelectDayAdapter selectDayAdapter;
    private SelectTimeAdapter selectTimeAdapter;

    /**
     * Community whose delivery times initData requests.
     */
    private long mCommunityId;

    /**
     * Label of the chosen day, used as the prefix of the saved slot label; it stays null until
     * data arrives or a day is tapped.
     */
    private String mTime;

    public SelectTimeDialog(@NonNull Context context, Activity activity, long communityId) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_select_time);

        this.mCommunityId = communityId;
        mContext = context;
        mActivity = activity;
        // Edited after setContentView so the window is set up; bottom gravity plus full width and
        // wrapped height give a bottom sheet.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        initView();
        initData();
    }

    private void initView() {
        ImageView close = findViewById(R.id.dialog_select_time_close);
        RecyclerView dayRv = findViewById(R.id.dialog_select_time_day_rv);
        RecyclerView timeRv = findViewById(R.id.dialog_select_time_time_rv);

        close.setOnClickListener(this);

        dayRv.setLayoutManager(new MyLinearLayoutManager(mContext));
        selectDayAdapter = new SelectDayAdapter(mContext, R.layout.adapter_dialog_select_time, new ArrayList<>());
        dayRv.setAdapter(selectDayAdapter);
        // setSelection marks the tapped row, and the time list is refilled with that day's slots
        // and scrolled back to the top so the new list does not open at the old offset.
        selectDayAdapter.setSelectDayAdapterItemOnclickListener((view, bean, position) -> {
            selectDayAdapter.setSelection(position);
            mTime = bean.day;
            selectTimeAdapter.clearOldDataAndAddNewData(bean.timeList);
            timeRv.scrollToPosition(0);
        });


        timeRv.setLayoutManager(new MyLinearLayoutManager(mContext));
        selectTimeAdapter = new SelectTimeAdapter(mContext, R.layout.adapter_dialog_select_time, new ArrayList<>());
        timeRv.setAdapter(selectTimeAdapter);
        selectTimeAdapter.setSelectTimeAdapterItemOnclickListener((bean, position) -> {
            // The day label and slot label are joined with no separator, for example mTime "Mon"
            // and deliveryDateCN "10:00" save "Mon10:00".
            MMKVUtil.setStringKv("time", mTime+bean.deliveryDateCN);
            MMKVUtil.setStringKv("timeData", bean.deliveryDate);
            dismiss();
        });
    }

    /**
     * Runs from the constructor after initView, because its response fills both adapters created
     * there.
     */
    private void initData() {
        ConfirmGoodsApi.getInstance()
                .setApiData(mActivity, null, mCommunityId)
                .deliveryTimeDataLListener(deliveryTimeListListener -> {
                    // With a non-empty list, the first day's slots are shown and its label becomes
                    // mTime; an empty list leaves both lists blank and mTime null.
                    if (deliveryTimeListListener.size() != 0) {
                        selectDayAdapter.clearOldDataAndAddNewData(deliveryTimeListListener);
                        selectTimeAdapter.clearOldDataAndAddNewData(deliveryTimeListListener.get(0).timeList);
                        mTime = deliveryTimeListListener.get(0).day;
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener; it closes without saving anything.
        switch (view.getId()) {
            case R.id.dialog_select_time_close:
                dismiss();
                break;
        }
    }

}
