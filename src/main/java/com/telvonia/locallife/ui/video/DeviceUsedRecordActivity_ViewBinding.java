/*
 * ButterKnife binding for DeviceUsedRecordActivity. It finds the record list into mRecyclerView
 * and attaches a debounced click listener to the back view that forwards to onClick. unbind clears
 * the field, detaches the listener, and throws if it is called twice.
 */
package com.telvonia.locallife.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class DeviceUsedRecordActivity_ViewBinding implements Unbinder {
  private DeviceUsedRecordActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131297033;

  @UiThread
  public DeviceUsedRecordActivity_ViewBinding(DeviceUsedRecordActivity target) {
    // Without an explicit root view, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceUsedRecordActivity_ViewBinding(final DeviceUsedRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_facility_detail_back, "method 'onClick'");
    view2131297033 = view;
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
    DeviceUsedRecordActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131297033.setOnClickListener(null);
    view2131297033 = null;
  }
}
