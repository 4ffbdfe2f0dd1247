/*
 * ButterKnife binding for DeviceRepairActivity. The constructor finds the grid, the photo list and
 * the remark field and puts them into the activity's fields. It also attaches debounced click
 * listeners to the back and submit views, and both forward to the activity's onClick. unbind
 * reverses all of this.
 */
package com.telvonia.locallife.ui.video;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.telvonia.locallife.view.ScrollGridView;

public class DeviceRepairActivity_ViewBinding implements Unbinder {
  private DeviceRepairActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131297034;

  private View view2131296405;

  @UiThread
  public DeviceRepairActivity_ViewBinding(DeviceRepairActivity target) {
    // Without an explicit root view, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceRepairActivity_ViewBinding(final DeviceRepairActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type, so a layout without these ids fails at
    // bind time.
    target.mTypeGrid = Utils.findRequiredViewAsType(source, R.id.sgv_device_repair_item, "field 'mTypeGrid'", ScrollGridView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.et_device_repair_remark, "field 'mRemarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_device_repair_back, "method 'onClick'");
    view2131297034 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_repair_submit, "method 'onClick'");
    view2131296405 = view;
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
    DeviceRepairActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeGrid = null;
    target.mRecyclerView = null;
    target.mRemarkEt = null;

    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
