/*
 * Shows one row per message type and lets the user open a type or mark everything read. The rows
 * live in mDatas, which the adapter shares, so getData clears and refills that list and then
 * notifies the adapter. getData runs on every onResume and after a successful read-all, so the
 * counts refresh when the user returns from SystemMessageActivity. Tapping a row passes that
 * type's id and text as the type and title extras that SystemMessageActivity reads.
 */
package com.telvonia.locallife.ui.home.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.api.bean.message.MessageTypeBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.message.IMessageReadBeanListenter;
import com.telvonia.locallife.api.message.IMessageTypeListener;
import com.telvonia.locallife.api.message.MessageAPI;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.event.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 消息中心
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.rcl_message)
    RecyclerView mRecyclerView;

    MessageAdapter mAdapter;
    /**
     * This is the same list object the adapter displays. Replace its contents, not the reference,
     * or the adapter keeps showing the old list.
     */
    ArrayList<MessageTypeBean> mDatas = new ArrayList<>();

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter(R.layout.item_message, mDatas);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keys type and title must match the getStringExtra calls in
                // SystemMessageActivity.
                startActivity(new Intent(MessageActivity.this,
                        SystemMessageActivity.class)
                        .putExtra("type", mDatas.get(position).getMessageType())
                        .putExtra("title", mDatas.get(position).getMessageTypeText()));
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }

    @OnClick({R.id.iv_back, R.id.tv_readall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_readall:
                readAllMessage();
                break;
        }
    }

    /**
     * 全部已读
     */
    private void readAllMessage() {

        MessageAPI.getInstance().setApiData(this, "null").setReadAllMessage(new IMessageReadBeanListenter() {
            @Override
            public void showReadedResult(int status) {

                // Only status 1 counts as success. Any other value leaves the list and other
                // screens untouched.
                if (status == 1){
                    // The ignoreAll event tells EventBus subscribers elsewhere that everything was
                    // read. The list is then refetched to show the new counts.
                    MessageEvent messageEvent = new MessageEvent("ignoreAll","");
                    EventBus.getDefault().post(messageEvent);
                    getData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d("TAG", "onResume: -------11111111111");
        // Refetching on each resume picks up reads made in SystemMessageActivity, which finishes
        // itself after marking its type read.
        getData();
    }

    public void getData(){
        MessageAPI.getInstance().setApiData(this, "null").setTypeListener(new IMessageTypeListener() {
            @Override
            public void showMessageType(List<MessageTypeBean> data) {
                Log.d("TAG", "showMessageType: ----" + new Gson().toJson(data));
                mDatas.clear();
                mDatas.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("TAG", "onRestart: ----11111111111");
    }
}
