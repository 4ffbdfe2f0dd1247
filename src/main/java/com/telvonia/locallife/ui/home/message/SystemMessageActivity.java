/*
 * Lists the messages of one type, chosen by the type extra, under the title extra set by
 * MessageActivity. Each onResume fetches the items into mDatas, the list the adapter shares. Both
 * the on-screen back arrow and the system back key leave through messageRead. It reports the type
 * as read, and the screen finishes only when the server returns status 1.
 */
package com.telvonia.locallife.ui.home.message;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.message.MessageReadedBean;
import com.example.networklibrary.network.api.bean.message.MessageTypeItemBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.message.IMessageReadBeanListenter;
import com.telvonia.locallife.api.message.IMessageTypeListListener;
import com.telvonia.locallife.api.message.MessageAPI;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 系统通告
 */
public class SystemMessageActivity extends BaseActivity {
    @BindView(R.id.rcl_message)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    SystemMessageAdapter mAdapter;
    ArrayList<MessageTypeItemBean> mDatas = new ArrayList<>();

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SystemMessageAdapter(R.layout.item_system_message, mDatas);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // getStringExtra returns null when the extra is absent, which leaves the title empty.
        mTitleTv.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryData();
    }

    private void queryData() {
        // The same type extra selects which messages are fetched here and which type messageRead
        // marks as read.
        MessageAPI.getInstance().setApiData(this, getIntent().getStringExtra("type"))
                .setIMessageTypeListListener(new IMessageTypeListListener() {
                    @Override
                    public void showList(List<MessageTypeItemBean> data) {
                        Log.d("TAG", "showList: ===" + new Gson().toJson(data));
                        // Clearing and refilling keeps the adapter's list reference valid and
                        // avoids duplicates on repeated resumes.
                        mDatas.clear();
                        mDatas.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.iv_back_sys_msg)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_sys_msg:
                messageRead();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen by itself. If the read
        // request does not return status 1, the user stays here.
        messageRead();
    }

    public void messageRead() {
        MessageReadedBean body = new MessageReadedBean();
        body.setMessageType(getIntent().getStringExtra("type"));

        MessageAPI.getInstance().setApiData(this, body).setIMessageReadBeanListenter(new IMessageReadBeanListenter() {
            @Override
            public void showReadedResult(int status) {
                Log.d("TAG", "showReadedResult: ---" + status);
                if (status == 1) {
                    finish();
                }
            }
        });

    }
}
