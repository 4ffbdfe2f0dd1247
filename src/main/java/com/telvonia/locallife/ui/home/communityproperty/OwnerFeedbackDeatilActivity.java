/*
 * Shows one owner feedback record, fetched by the "id" intent extra, in up to four sections: the
 * feedback text and images, an optional community reply, the user's own rating, and a list of
 * comments. initData creates every adapter once over the list fields. initNetWork runs on each
 * onResume and after a successful reply. It refills those same lists in place and notifies the
 * adapters. Tapping reply on a comment opens a dialog whose text is posted through submitReply.
 * Tapping evaluate opens FeedbackEvaluateActivity with the id, the type and the reply id saved by
 * the last load.
 */
package com.telvonia.locallife.ui.home.communityproperty;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.api.bean.home.CommentReplyBean;
import com.example.networklibrary.network.api.bean.home.FeedBackDeatilBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.AddNewPhotoAdapter;
import com.telvonia.locallife.adapter.home.CommunityCommentAdapter;
import com.telvonia.locallife.adapter.home.StarCountAdapter;
import com.telvonia.locallife.api.community_property.CommunityPropertyApi;
import com.telvonia.locallife.api.community_property.IAddReplyListener;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.ReplyDialog;
import com.telvonia.locallife.toast.MyToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class OwnerFeedbackDeatilActivity extends BaseActivity {

    @BindView(R.id.rcl_pic)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_type)
    TextView mTypeTv;
    @BindView(R.id.tv_community)
    TextView mCommunityNameTv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.tv_community_time)
    TextView mCommunityReplyTimeTv;
    @BindView(R.id.ll_community_reply)
    LinearLayout mCommunityReplyLL;
    @BindView(R.id.tv_community_reply)
    TextView mCommunityReplyContentTv;
    @BindView(R.id.ll_mine_evaluate)
    LinearLayout mMineEvaluateLL;
    @BindView(R.id.tv_mine_evaluate_time)
    TextView mMineEvaluateTimeTv;
    @BindView(R.id.tv_mine_evaluate_reply)
    TextView mMineEvaluateReplyTv;
    @BindView(R.id.view_community)
    View mCommunityLine;
    @BindView(R.id.view_mine)
    View mMineView;
    @BindView(R.id.rcl_star)
    RecyclerView mStarRcl;
    @BindView(R.id.rcl_mine_evalatep_ic)
    RecyclerView mMinePicRcl;
    @BindView(R.id.rcl_community)
    RecyclerView mCommunityReplyRcl;

    @BindView(R.id.ll_comment)
    LinearLayout mCommentLL;
    @BindView(R.id.rcl_comment)
    RecyclerView mCommentRcl;

    @BindView(R.id.tv_evaluate)
    TextView mEvaluateTv;

    /**
     * Each adapter is built over one of the list fields below and keeps a reference to it. The
     * lists must only be cleared and refilled, never reassigned, or the adapters keep drawing the
     * old list.
     */
    StarCountAdapter mStarCountAdapter;
    AddNewPhotoAdapter mPhotoAdapter, mMinePicAdapter, mCommunityReplyAdapter;
    CommunityCommentAdapter mCommentAdapter;


    /**
     * Rows of mCommentAdapter; the position passed to the reply click handler indexes into this
     * list.
     */
    ArrayList<FeedBackDeatilBean.UserBackCommentVosBean> mCommentDatas = new ArrayList<>();
    ArrayList<String> mCommunityReplyDatas = new ArrayList<>();

    ArrayList<String> mMinePicDatas = new ArrayList<>();
    /**
     * One entry per filled star, each holding the selected-star drawable id; an assessStar of 3
     * gives three entries and three icons.
     */
    ArrayList<Integer> mStarDatas = new ArrayList<>();

    ArrayList<String> mPhotoDatas = new ArrayList<>();

    /**
     * Read from the intent with a default of 1; it is only passed on to the evaluate screen.
     */
    int type;
    /**
     * Formats server timestamps: Long.valueOf turns the string into a Number, which
     * SimpleDateFormat treats as epoch milliseconds and renders as year, month and day with
     * Chinese unit characters, followed by hour:minute.
     */
    SimpleDateFormat mDateFormat;
    /**
     * Reply id from the most recent load that had a community reply; it stays null until such a
     * load completes and is forwarded to the evaluate screen.
     */
    String assessGoalId;

    @Override
    public int getLayout() {
        return R.layout.activity_owner_feedback_deatil;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 1);
        // initNetWork formats every timestamp with this, so it must be set before any load result
        // arrives.
        mDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        mPhotoAdapter = new AddNewPhotoAdapter(R.layout.item_new_addphoto, mPhotoDatas);
        // The three image grids share the same item layout, four columns and flag 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mPhotoAdapter.setFlag(2);
        mPhotoAdapter.bindToRecyclerView(mRecyclerView);

        // The stars are laid out in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mStarRcl.setLayoutManager(linearLayoutManager);
        mStarCountAdapter = new StarCountAdapter(R.layout.item_star_count, mStarDatas);
        mStarCountAdapter.bindToRecyclerView(mStarRcl);

        mMinePicRcl.setLayoutManager(new GridLayoutManager(this, 4));
        mMinePicAdapter = new AddNewPhotoAdapter(R.layout.item_new_addphoto, mMinePicDatas);
        mMinePicAdapter.setFlag(2);
        mMinePicAdapter.bindToRecyclerView(mMinePicRcl);

        mCommunityReplyRcl.setLayoutManager(new GridLayoutManager(this, 4));
        mCommunityReplyAdapter = new AddNewPhotoAdapter(R.layout.item_new_addphoto, mCommunityReplyDatas);
        mCommunityReplyAdapter.setFlag(2);
        mCommunityReplyAdapter.bindToRecyclerView(mCommunityReplyRcl);

        mCommentRcl.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CommunityCommentAdapter(R.layout.item_community_comment, mCommentDatas);
        mCommentAdapter.bindToRecyclerView(mCommentRcl);
        // Only the tv_reply child of a comment row reacts; other child clicks are ignored.
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_reply) {
                    ReplyDialog replyDialog = new ReplyDialog();
                    replyDialog.setOnSubmitClick(new ReplyDialog.onSubmitClick() {
                        @Override
                        public void submit(String string) {
                            Log.d("TAG", "submit: ===" + string);
                            //回复
                            submitReply(string, getIntent().getStringExtra("id"), mCommentDatas.get(position).getAssessId());
                        }
                    });
                    replyDialog.show(getFragmentManager(), "reply");
                }
            }
        });
    }

    /**
     * Posts a reply with assessType 2. Result code 1 counts as success and reloads the whole page
     * so the new reply shows; any other code only shows an error toast. The assessGoalId parameter
     * hides the field of the same name.
     */
    private void submitReply(String assessDesc, String backId, String assessGoalId) {
        CommentReplyBean commentReplyBean = new CommentReplyBean();
        commentReplyBean.assessGoalId = assessGoalId;
        commentReplyBean.assessDesc = assessDesc;
        commentReplyBean.assessType = 2;
        commentReplyBean.backId = backId;

        CommunityPropertyApi.getInstance().setApiData(this, commentReplyBean).addReplyListener(new IAddReplyListener() {
            @Override
            public void addReplyResultListener(int code) {
                if (code == 1) {
                    MyToast.successShortToast("回复成功");
                    initNetWork();
                } else {
                    MyToast.errorLongToast("回复失败");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets the page show an evaluation made on
        // FeedbackEvaluateActivity once the user returns.
        initNetWork();
    }

    /**
     * The callback fills the sections in order: main feedback, community reply, own evaluation,
     * comments. Each section's list is cleared before it is refilled, so repeated loads never
     * duplicate rows.
     */
    @Override
    protected void initNetWork() {
        //网络请求
        CommunityPropertyApi.getInstance().setApiData(this, getIntent().getStringExtra("id")).ownerFeedBackDetailListener(feedBackDeatilBean -> {
                mCommunityNameTv.setText(feedBackDeatilBean.getUserBackVo().getCommunityName());
                mTimeTv.setText(mDateFormat.format(Long.valueOf(feedBackDeatilBean.getUserBackVo().getCreateDate())));
                mContentTv.setText(feedBackDeatilBean.getUserBackVo().getBackDesc());
                mTypeTv.setText("#" + feedBackDeatilBean.getUserBackVo().getBackLabelName() + "#");
                mPhotoDatas.clear();
                for (int i = 0; i < feedBackDeatilBean.getUserBackVo().getUserBackImgVos().size(); i++) {
                    mPhotoDatas.add(feedBackDeatilBean.getUserBackVo().getUserBackImgVos().get(i).getPicUrl());
                }
                //评论回复
                mPhotoAdapter.notifyDataSetChanged();
                // The evaluate button shows only when a community reply exists and no evaluation
                // exists yet. A reply with an evaluation hides it, and no reply hides it
                // regardless.
                if (feedBackDeatilBean.getUserBackReplyVo() != null) {
                    // Saved for the evaluate screen, which rates this reply.
                    assessGoalId=feedBackDeatilBean.getUserBackReplyVo().getReplyId();
                    mCommunityReplyLL.setVisibility(View.VISIBLE);
                    mCommunityLine.setVisibility(View.VISIBLE);
                    if (feedBackDeatilBean.getUserBackEvaluateVo() == null) {
                        mEvaluateTv.setVisibility(View.VISIBLE);
                    } else {
                        mEvaluateTv.setVisibility(View.GONE);
                    }
                    mCommunityReplyContentTv.setText(feedBackDeatilBean.getUserBackReplyVo().getReplyDesc());
                    mCommunityReplyTimeTv.setText(mDateFormat.format(Long.valueOf(feedBackDeatilBean.getUserBackReplyVo().getCreateDate())));
                    mCommunityReplyDatas.clear();
                    for (int i = 0; i < feedBackDeatilBean.getUserBackReplyVo().getUserBackImgVos().size(); i++) {
                        mCommunityReplyDatas.add(feedBackDeatilBean.getUserBackReplyVo().getUserBackImgVos().get(i).getPicUrl());
                    }
                    mCommunityReplyAdapter.notifyDataSetChanged();
                } else {
                    //没有不显示
                    mCommunityLine.setVisibility(View.GONE);
                    mCommunityReplyLL.setVisibility(View.GONE);
                    mEvaluateTv.setVisibility(View.GONE);
                }

                //我的评价
                if (feedBackDeatilBean.getUserBackEvaluateVo() != null) {
                    mMineEvaluateLL.setVisibility(View.VISIBLE);
                    mMineView.setVisibility(View.VISIBLE);
                    mMineEvaluateReplyTv.setText(feedBackDeatilBean.getUserBackEvaluateVo().getAssessDesc());
                    mMineEvaluateTimeTv.setText(mDateFormat.format(Long.valueOf(feedBackDeatilBean.getUserBackEvaluateVo().getCreateDate())));
                    //评价的星级
                    mStarDatas.clear();
                    // Adds one star per point of assessStar; a value of 0 leaves the row empty.
                    for (int i = 0; i < feedBackDeatilBean.getUserBackEvaluateVo().getAssessStar(); i++) {
                        mStarDatas.add(R.drawable.star_selected);
                    }
                    mStarCountAdapter.notifyDataSetChanged();
                    mMinePicDatas.clear();
                    for (int i = 0; i < feedBackDeatilBean.getUserBackEvaluateVo().getEvaluateImgVos().size(); i++) {
                        mMinePicDatas.add(feedBackDeatilBean.getUserBackEvaluateVo().getEvaluateImgVos().get(i).getPicUrl());
                    }
                    mMinePicAdapter.notifyDataSetChanged();
                } else {
                    mMineView.setVisibility(View.GONE);
                    mMineEvaluateLL.setVisibility(View.GONE);
                }

                // A null or empty comment list only hides the container; mCommentDatas keeps its
                // previous rows.
                if (feedBackDeatilBean.getUserBackCommentVos() == null || feedBackDeatilBean.getUserBackCommentVos().size() == 0) {
                    mCommentLL.setVisibility(View.GONE);
                } else {
                    mCommentLL.setVisibility(View.VISIBLE);
                    mCommentDatas.clear();
                    mCommentDatas.addAll(feedBackDeatilBean.getUserBackCommentVos());
                    mCommentAdapter.notifyDataSetChanged();
                }
        });
    }

    @OnClick(R.id.tv_evaluate)
    public void onClick(View view) {
        // Forwards the current feedback id, type and reply id to the evaluation screen.
        if (view.getId() == R.id.tv_evaluate) {
            //评价
            startActivity(new Intent(this, FeedbackEvaluateActivity.class)
                    .putExtra("id", getIntent().getStringExtra("id"))
                    .putExtra("type", type).putExtra("assessGoalId", assessGoalId));
        }
    }
}
