/*
 * Binds AddFeedBackActivity's views and clicks. The constructor looks up each annotated view by id
 * in the source view, failing if one is absent, and routes taps on the submit and back views to
 * onClick. Both listeners are DebouncingOnClickListeners, which drop a repeat tap that arrives
 * before the previous one is handled. unbind clears the activity's view fields, detaches both
 * listeners and throws IllegalStateException if called a second time.
 */
package com.telvonia.locallife.ui.home.communityproperty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.telvonia.locallife.R;

public class AddFeedBackActivity_ViewBinding implements Unbinder {
  private AddFeedBackActivity target;

  private View view7f080595;

  private View view7f0802d3;

  @UiThread
  public AddFeedBackActivity_ViewBinding(AddFeedBackActivity target) {
    // The one-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFeedBackActivity_ViewBinding(final AddFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.labels_feedback, "field 'mLabelsView'", LabelsView.class);
    target.mCommunityNameTv = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'mCommunityNameTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EditText.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    // The view is kept in a field so unbind can detach its listener later.
    view7f080595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_community_ownerfeed_back, "method 'onClick'");
    view7f0802d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a second unbind call fails the check above.
    this.target = null;

    target.mLabelsView = null;
    target.mCommunityNameTv = null;
    target.mRecyclerView = null;
    target.mContentEt = null;
    target.mTitleTv = null;

    view7f080595.setOnClickListener(null);
    view7f080595 = null;
    view7f0802d3.setOnClickListener(null);
    view7f0802d3 = null;
  }
}
