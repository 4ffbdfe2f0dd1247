/*
 * Shows a list of message entries in a RecyclerView, fetching them through LfmfApi when created
 * and again each time an EventBus "refreshMessageCount" string arrives. Each fetch result replaces
 * the list, and initData rebuilds the layout manager and adapter around it. initData also installs
 * a layout listener that scrolls to the end when the last item is not fully visible. The static
 * isRead flag is true from onCreate or onStart until onStop.
 */
package com.telvonia.locallife.reciver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.networklibrary.network.api.bean.lfmf.MessageReadBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.reciver.adapter.ContentAdapter;
import com.telvonia.locallife.reciver.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表显示处理类
 */
public class ContentActivity extends Activity implements View.OnClickListener{
	/**
	 * Static, so all instances share one flag and the latest lifecycle call of any instance
	 * decides its value.
	 */
	public static boolean isRead;
	private final String TAG = ContentActivity.class.getName();
	private RelativeLayout rlBack;
	private ContentAdapter contentAdapter;
	private RecyclerView recyclerView;
	private LinearLayoutManager mLinearLayoutManager;
	/**
	 * Each fetch replaces this reference with the returned list, and the adapter is then built
	 * around the new list.
	 */
	private List<MessageReadBean> data = new ArrayList<>();
	private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		// This is true from creation until the activity stops, and again after each restart.
		isRead = true;
		EventBus.getDefault().register(this);
		// Must run before the first fetch, because initData uses the RecyclerView found here.
		initView();
		getSelectMessage();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getEventBus(String event) {
		// Any other string posted on the bus is ignored.
		if ("refreshMessageCount".equals(event)) {
			data.clear();
			getSelectMessage();
		}
	}
	private void initView() {
		StatusBarUtil.setStatusBar(this);
		rlBack = findViewById(R.id.rl_message_back);
		rlBack.setOnClickListener(this);
		recyclerView = findViewById(R.id.content_lv);
	}

	private void initData() {
		mLinearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(mLinearLayoutManager);
		contentAdapter = new ContentAdapter(this, data);
		contentAdapter.notifyDataSetChanged();
		recyclerView.setAdapter(contentAdapter);
		ViewTreeObserver treeObserver = recyclerView.getViewTreeObserver();
		if (mLayoutListener != null) {
			// Removing the old listener stops listeners from piling up across reloads.
			treeObserver.removeOnGlobalLayoutListener(mLayoutListener);
		}
		// Each reload replaces the previous listener. It fires on each layout pass.
		mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				//目前最后一个Item可见的位置
				int lastCompletelyVisibleItemPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
				Log.e("test", "lastCompletelyVisibleItemPosition is : " + lastCompletelyVisibleItemPosition);
				// With 10 items and index 6 the last fully visible, 6 < 9 is true, so it scrolls
				// to 9. With no items, -1 < -1 is false and nothing scrolls.
				boolean canScrollVertically = lastCompletelyVisibleItemPosition < (contentAdapter.getItemCount() - 1);
				if(canScrollVertically){
					Log.e("test", "超过一屏幕，显示最新");
					recyclerView.scrollToPosition(contentAdapter.getItemCount()-1);
				}else{
					Log.e("test", "没有超出超过一屏幕");
				}
			}
		};
		treeObserver.addOnGlobalLayoutListener(mLayoutListener);


	}

	/**
	 *   查询所有消息
	 */
	private void getSelectMessage() {
		LfmfApi.getInstance()
			.setApiData(this)
			.messageReadListener(list -> {
				data = list;
				initData();
			});
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		  case R.id.rl_message_back:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		isRead = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isRead = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the register call in onCreate, so the bus drops its reference to this activity.
		EventBus.getDefault().unregister(this);
	}
}
