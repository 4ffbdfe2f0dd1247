/*
 * Shows one business's comments in a list and lets the user reply to a comment. The business id
 * comes from the launching intent's "id" extra. queryData fetches the comments for that id through
 * LFShopApi and refills mDatas, the list the EvaluateAdapter was built over. A reply tap in a row
 * reaches onReply with that row's position and opens a ReplayDialog. A successful reply result
 * then dismisses the dialog and reloads the whole list.
 */
package com.telvonia.locallife.ui.home.shop;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.networklibrary.network.api.bean.shop.CommentBean;
import com.example.networklibrary.network.api.bean.shop.ReplyCommentBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.home.shop.ICommentListListener;
import com.telvonia.locallife.api.home.shop.IShowReplyResultListener;
import com.telvonia.locallife.api.home.shop.LFShopApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.ReplayDialog;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CommentDeatilActivity extends BaseActivity {


    @BindView(R.id.rcl)
    RecyclerView mRecyclerView;

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    /**
     * Backing list for mAdapter; each load clears and refills it in place and then calls
     * notifyDataSetChanged.
     */
    List<CommentBean> mDatas = new ArrayList<>();

    EvaluateAdapter mAdapter;

    @Override
    public void initData() {
        initClick();
        queryData();
        mAdapter = new EvaluateAdapter(R.layout.item_evaluate,mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
        // pos is the row of the parent comment, not of a reply inside it, because EvaluateAdapter
        // reports its own adapter position; the reply is therefore posted under mDatas.get(pos).
        mAdapter.setOnReplyListener(new EvaluateAdapter.onReplyListener() {
            @Override
            public void onReply(int pos) {
                Log.d("TAG", "onReply: ==="+pos+"\n");
                ReplayDialog replayDialog = new ReplayDialog();
                replayDialog.setOnReplyListener(new ReplayDialog.onReplyListener() {
                    @Override
                    public void reply(String content) {
                        ReplyCommentBean bean = new ReplyCommentBean();
                        bean.setBusinessId(  getIntent().getStringExtra("id"));
                        bean.setComment(content);
                        // The reply is linked to the tapped comment by using that comment's id as
                        // the parent id, and to the business by the same intent extra that
                        // queryData uses.
                        bean.setParentId(mDatas.get(pos).getCommentId());
                        LFShopApi.getInstance().setApiData(CommentDeatilActivity.this,bean)
                                .setIShowReplyResultListener(new IShowReplyResultListener() {
                                    @Override
                                    public void showReplayResult(int result, String message) {
                                        // Only result 1 counts as success: the dialog closes and
                                        // the list is reloaded so the new reply appears. Any other
                                        // result leaves the dialog open and shows the server's
                                        // message.
                                        if (result == 1) {
                                            MyToast.successShortToast("回复成功");
                                            replayDialog.dismiss();
                                            queryData();
                                        }else {
                                            MyToast.errorShortToast(message);
                                        }
                                    }
                                });
                    }
                });
                replayDialog.show(getSupportFragmentManager(),"replay");
            }
        });

    }

    private void queryData() {
        // Each call reissues the request for the same business id; the callback replaces every row
        // with the returned data and redraws the list.
        LFShopApi.getInstance().setApiData(this,getIntent().getStringExtra("id"))
                .setICommentListListener(new ICommentListListener() {
                    @Override
                    public void showCommentList(List<CommentBean> data) {
                        mDatas.clear();
                        mDatas.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The title bar's left area closes the activity.
     */
    public void initClick() {
        this.mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_comment_deatil;
    }
}
