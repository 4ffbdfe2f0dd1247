/*
 * Lists the notices of one community in a RecyclerView. initData builds the list and its adapter,
 * and initNetWork runs on every onResume to fetch the list and replace the adapter's contents.
 * Tapping an item opens NoticeInfoActivity with that item's noticeId. Tapping the back area
 * finishes the activity.
 */
package com.telvonia.locallife.ui.home.notice;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.notice.NoticeListAdapter;
import com.telvonia.locallife.api.home.notice.NoticeApi;
import com.telvonia.locallife.base.activity.BaseActivity;

import java.util.ArrayList;

public class NoticeListActivity extends BaseActivity {

    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;

    private NoticeListAdapter mNoticeListAdapter;

    /**
     * 0 when the "communityId" extra is absent, and passed to the API as is.
     */
    private long mCommunityId;

    @Override
    public int getLayout() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mCommunityId = intent.getLongExtra("communityId", 0);
        super.getIntentData(intent);
    }

    @Override
    protected void onResume() {
        // Fetching on each resume reloads the list after returning from a detail screen. The
        // callback uses mNoticeListAdapter, so initData must have built it before a response
        // arrives.
        initNetWork();
        super.onResume();
    }

    @Override
    protected void initNetWork() {
        NoticeApi.getInstance().setApiData(NoticeListActivity.this, mCommunityId).
                noticeListListener(newData -> mNoticeListAdapter.clearOldDataAndAddNewData(newData));
    }

    @Override
    public void initData() {
        rvNotice.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows appear only through the initNetWork callback.
        mNoticeListAdapter = new NoticeListAdapter(mContext, R.layout.adapter_notice_list_item, new ArrayList<>());
        // The longClick flag is ignored, so every call to this listener opens the detail screen
        // for that item.
        mNoticeListAdapter.setAdapterItemOnclickListener(
                (data, longClick, itemView) -> startActivity(new Intent(NoticeListActivity.this,
                        NoticeInfoActivity.class).putExtra("noticeId", data.noticeId)));
        rvNotice.setAdapter(mNoticeListAdapter);
    }

    @OnClick(R.id.ry_notice)
    public void onClick(View view) {
        if (view.getId() == R.id.ry_notice) {
            finish();
        }
    }
}
