/*
 * Finds the five views MyBookServiceActivity needs by id and assigns them to its fields, then
 * clears them on unbind. Each lookup is required, so a missing id or a view of another type fails
 * while binding. No click handlers are set here; date and booking taps go through adapter
 * listeners set in the activity. unbind may run only once.
 */
package com.telvonia.locallife.ui.me.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MyBookServiceActivity_ViewBinding implements Unbinder {
  private MyBookServiceActivity target;

  @UiThread
  public MyBookServiceActivity_ViewBinding(MyBookServiceActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookServiceActivity_ViewBinding(MyBookServiceActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when the view can't be found.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRecyclerView'", RecyclerView.class);
    target.mBeforeTv = Utils.findRequiredViewAsType(source, R.id.tv_before_time, "field 'mBeforeTv'", TextView.class);
    target.mFeautreTv = Utils.findRequiredViewAsType(source, R.id.tv_after_time, "field 'mFeautreTv'", TextView.class);
    target.mDayRcl = Utils.findRequiredViewAsType(source, R.id.rcl_calendar, "field 'mDayRcl'", RecyclerView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookServiceActivity target = this.target;
    // Clearing target right after this check makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mRecyclerView = null;
    target.mBeforeTv = null;
    target.mFeautreTv = null;
    target.mDayRcl = null;
    target.mTimeTv = null;
  }
}
