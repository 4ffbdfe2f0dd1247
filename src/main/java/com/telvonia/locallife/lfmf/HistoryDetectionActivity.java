/*
 * Shows a grid of daily monitoring records for the camera whose code arrives in the CAMERA_CODE
 * extra. initData wires the views, builds the adapter over the shared mList and starts the first
 * fetch. The API callback refills mList in place and notifies the adapter, showing or hiding the
 * empty view. onResume fetches again only when a shared-preference flag holds its own key as its
 * value. Tapping a record opens the per-date screen with that record's monitorDate and the same
 * camera code.
 */
package com.telvonia.locallife.lfmf;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.example.networklibrary.network.api.bean.lfmf.EverydayPhotoBean;
import com.example.videolibra.video.camera.util.SpUtil;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.lfmf.HistoryDetectionAdapter;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.reciver.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryDetectionActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "Fsh_M_HistotionA--";
    private RelativeLayout rlBack, rlEmpty;
    private GridView gvItem;
    private HistoryDetectionAdapter historyDetectionAdapter;
    private Handler handler;
    /**
     * The adapter is built over this same list object, so it must be cleared and refilled in
     * place; reassigning the field would leave the adapter showing the old list.
     */
    private List<EverydayPhotoBean> mList = new ArrayList<>();
    private String deviceNumber;


    @Override
    protected void getIntentData(Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null would then be passed
        // to every API call and to the per-date screen.
        deviceNumber = intent.getStringExtra("CAMERA_CODE");
        super.getIntentData(intent);

    }

    /**
     * 获取日常监控列表
     */
    private void getEverydayMonitorList() {
        LfmfApi.getInstance()
                .setApiData(this,deviceNumber)
                .everydayPhoto(list -> {
                    Log.d("HistoryDetection","success:获取监控记录成功-> "+list);
                    // On a null or empty result the empty view is shown and mList is cleared so
                    // the adapter no longer shows old records.
                    if (list==null||list.size()==0){
                        rlEmpty.setVisibility(View.VISIBLE);
                        mList.clear();
                        historyDetectionAdapter.notifyDataSetChanged();
                    }else {
                        rlEmpty.setVisibility(View.GONE);
                        mList.clear();
                        mList.addAll(list);
                        historyDetectionAdapter.notifyDataSetChanged();
                    }
                });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag counts only when its stored value equals its own key name. It is reset to ""
        // before fetching, so one set of the flag causes exactly one reload.
        if (TextUtils.equals(SpUtil.getInstance(this).getString(
                "SP_REFRESH_PHOTO_LIST",""),"SP_REFRESH_PHOTO_LIST")){
            SpUtil.getInstance(this).save("SP_REFRESH_PHOTO_LIST","");
            getEverydayMonitorList();
        }
    }

    @Override
    public void initData() {
        StatusBarUtil.setStatusBar(this);

        rlBack = findViewById(R.id.rl_history_detection_back);
        rlBack.setOnClickListener(this);
        rlEmpty = findViewById(R.id.rl_history_detection_empty);
        gvItem = findViewById(R.id.gv_history_detection_item);
        historyDetectionAdapter = new HistoryDetectionAdapter(this, mList);
        gvItem.setAdapter(historyDetectionAdapter);
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly, which is valid because the adapter displays
                // that same list in the same order.
                startActivity(new Intent(HistoryDetectionActivity.this, HistoryDateDetectionActivity.class)
                .putExtra("MONITOR_DATE", mList.get(position).monitorDate)
                        .putExtra("CAMERA_CODE",deviceNumber));
            }
        });
        // First load. Later loads happen only through the onResume flag.
        getEverydayMonitorList();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_history_detection_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_history_detection;
    }


}
