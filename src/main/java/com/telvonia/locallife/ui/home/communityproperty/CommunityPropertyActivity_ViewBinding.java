/*
 * Binds CommunityPropertyActivity's views. The back layout is both stored in mBackLL and given a
 * DebouncingOnClickListener that calls onClick, while the recycler and three text views are looked
 * up by id and cast to their field types. A missing view or wrong type fails during construction.
 * unbind clears every bound field, detaches the back listener and throws IllegalStateException on
 * a second call.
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

public class CommunityPropertyActivity_ViewBinding implements Unbinder {
  private CommunityPropertyActivity target;

  private View view7f0802d4;

  @UiThread
  public CommunityPropertyActivity_ViewBinding(CommunityPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPropertyActivity_ViewBinding(final CommunityPropertyActivity target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so the found view is cast
    // afterwards rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.ly_community_property_back, "field 'mBackLL' and method 'onClick'");
    target.mBackLL = Utils.castView(view, R.id.ly_community_property_back, "field 'mBackLL'", LinearLayout.class);
    view7f0802d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRecyclerView'", RecyclerView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTv'", TextView.class);
    target.mCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'mCommunityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so calling unbind again fails the check above.
    this.target = null;

    target.mBackLL = null;
    target.mRecyclerView = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mCommunityName = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
  }
}
