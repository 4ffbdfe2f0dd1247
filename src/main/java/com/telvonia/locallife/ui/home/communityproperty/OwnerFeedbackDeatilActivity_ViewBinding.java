/*
 * Looks up each view that OwnerFeedbackDeatilActivity marks with BindView, checks its type, and
 * assigns it to the matching activity field. It also routes clicks on tv_evaluate to the
 * activity's onClick. unbind reverses this by clearing every field and the click listener, and it
 * may succeed only once.
 */
package com.telvonia.locallife.ui.home.communityproperty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class OwnerFeedbackDeatilActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private OwnerFeedbackDeatilActivity target;

    /**
     * Keeps the evaluate view so unbind can still remove its listener after the activity's field
     * is nulled.
     */
    private View view2131231997;

    @UiThread
    public OwnerFeedbackDeatilActivity_ViewBinding(OwnerFeedbackDeatilActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OwnerFeedbackDeatilActivity_ViewBinding(final OwnerFeedbackDeatilActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error message.
        target.mCommunityNameTv = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mCommunityNameTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_pic, "field 'mRecyclerView'", RecyclerView.class);
        target.mCommunityReplyTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_community_time, "field 'mCommunityReplyTimeTv'", TextView.class);
        target.mCommunityReplyLL = Utils.findRequiredViewAsType(source, R.id.ll_community_reply, "field 'mCommunityReplyLL'", LinearLayout.class);
        target.mCommunityReplyContentTv = Utils.findRequiredViewAsType(source, R.id.tv_community_reply, "field 'mCommunityReplyContentTv'", TextView.class);
        target.mMineEvaluateLL = Utils.findRequiredViewAsType(source, R.id.ll_mine_evaluate, "field 'mMineEvaluateLL'", LinearLayout.class);
        target.mMineEvaluateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_evaluate_time, "field 'mMineEvaluateTimeTv'", TextView.class);
        target.mMineEvaluateReplyTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_evaluate_reply, "field 'mMineEvaluateReplyTv'", TextView.class);
        target.mCommunityLine = Utils.findRequiredView(source, R.id.view_community, "field 'mCommunityLine'");
        target.mMineView = Utils.findRequiredView(source, R.id.view_mine, "field 'mMineView'");
        target.mStarRcl = Utils.findRequiredViewAsType(source, R.id.rcl_star, "field 'mStarRcl'", RecyclerView.class);
        target.mMinePicRcl = Utils.findRequiredViewAsType(source, R.id.rcl_mine_evalatep_ic, "field 'mMinePicRcl'", RecyclerView.class);
        target.mCommunityReplyRcl = Utils.findRequiredViewAsType(source, R.id.rcl_community, "field 'mCommunityReplyRcl'", RecyclerView.class);
        target.mCommentLL = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mCommentLL'", LinearLayout.class);
        target.mCommentRcl = Utils.findRequiredViewAsType(source, R.id.rcl_comment, "field 'mCommentRcl'", RecyclerView.class);
        // One lookup serves both the mEvaluateTv field and the onClick handler.
        view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'mEvaluateTv' and method 'onClick'");
        target.mEvaluateTv = Utils.castView(view, R.id.tv_evaluate, "field 'mEvaluateTv'", TextView.class);
        view2131231997 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // evaluate screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OwnerFeedbackDeatilActivity target = this.target;
        // A second unbind fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommunityNameTv = null;
        target.mTimeTv = null;
        target.mContentTv = null;
        target.mTypeTv = null;
        target.mRecyclerView = null;
        target.mCommunityReplyTimeTv = null;
        target.mCommunityReplyLL = null;
        target.mCommunityReplyContentTv = null;
        target.mMineEvaluateLL = null;
        target.mMineEvaluateTimeTv = null;
        target.mMineEvaluateReplyTv = null;
        target.mCommunityLine = null;
        target.mMineView = null;
        target.mStarRcl = null;
        target.mMinePicRcl = null;
        target.mCommunityReplyRcl = null;
        target.mCommentLL = null;
        target.mCommentRcl = null;
        target.mEvaluateTv = null;

        // Detaching the listener stops the view from holding a reference back to the activity
        // through the closure.
        view2131231997.setOnClickListener(null);
        view2131231997 = null;
    }
}
