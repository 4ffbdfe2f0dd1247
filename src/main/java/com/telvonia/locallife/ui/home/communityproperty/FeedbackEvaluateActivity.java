/*
 * Collects a star rating and text for one handled item, refuses to submit without a rating, and
 * posts them through CommunityPropertyApi. A result of 1 closes the screen with a success toast;
 * any other value shows a failure toast and keeps the input for another try.
 */
package com.telvonia.locallife.ui.home.communityproperty;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.networklibrary.network.api.bean.home.FeedBackEvaluateBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.community_property.CommunityPropertyApi;
import com.telvonia.locallife.api.community_property.IFeedBackEvaluateListener;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;

import java.util.ArrayList;

/**
 * Rates a handled feedback or repair ("id"; "type" 1 feedback, 2 repair) against the property's
 * reply ("assessGoalId"). On success it closes, and the details screen reloads on resume.
 */
public class FeedbackEvaluateActivity extends BaseActivity {

    String id;
    int type;
    String assessGoalId;

    @Override
    public int getLayout() {
        return R.layout.activity_feedback_evaluate;
    }

    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getStringExtra("id");
        // A missing type means 1, and any value other than 1 is titled as a repair evaluation.
        type = intent.getIntExtra("type", 1);
        assessGoalId = intent.getStringExtra("assessGoalId");
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        TextView mTitleTv = findViewById(R.id.tv_feedback_evaluate_title);
        mTitleTv.setText(type == 1 ? "反馈评价" : "报修评价");
        RatingBar mStarRb = findViewById(R.id.rb_feedback_evaluate);
        EditText mContentEt = findViewById(R.id.et_feedback_evaluate);
        findViewById(R.id.ly_feedback_evaluate_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_feedback_evaluate_submit).setOnClickListener(v -> {
            // Zero stars blocks the request, so every submitted rating is above zero.
            if (mStarRb.getRating() == 0) {
                toastShortMessage("请先选择评分");
                return;
            }
            FeedBackEvaluateBean bean = new FeedBackEvaluateBean();
            bean.backId = id;
            bean.assessGoalId = assessGoalId;
            // The cast drops fractions, e.g. a rating of 3.5 is sent as 3.
            bean.assessStar = (int) mStarRb.getRating();
            // An empty text box sends an empty string, not null.
            bean.assessDesc = mContentEt.getText().toString();
            // No pictures are attached; an empty list is sent.
            bean.picUrls = new ArrayList<>();
            CommunityPropertyApi.getInstance().setApiData(this, bean).feedBackEvaluateListener(new IFeedBackEvaluateListener() {
                @Override
                public void addFeedBackResultListener(int mSuccess) {
                    if (mSuccess == 1) {
                        MyToast.successShortToast("评价成功");
                        finish();
                    } else {
                        MyToast.errorShortToast("评价失败");
                    }
                }

                // Left empty, so a failed request gives no message and the screen stays as it was.
                @Override
                public void onErrorListener() {
                }
            });
        });
    }
}
