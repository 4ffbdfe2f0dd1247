/*
 * Connects NoDeviceActivity to its layout with Butter Knife. The constructor finds rlGress and
 * four clickable views under the given root, assigns rlGress into the activity, and sends each
 * view's clicks through a debouncing listener to the activity's onClick. It keeps the clickable
 * views so unbind can detach them. The one-argument constructor uses the activity window's decor
 * view as the root.
 */
package com.telvonia.locallife.lfmf;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class NoDeviceActivity_ViewBinding implements Unbinder {
  private NoDeviceActivity target;

  private View blankAddDeviceView;

  private View blankScanOpenLockView;

  private View backView;

  private View bindDeviceView;

  @UiThread
  public NoDeviceActivity_ViewBinding(NoDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoDeviceActivity_ViewBinding(final NoDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout or
    // has the wrong type, naming the quoted field or method in the message.
    target.rlGress = Utils.findRequiredViewAsType(source, R.id.rl_blank_gress, "field 'rlGress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_blank_add_device, "method 'onClick'");
    blankAddDeviceView = view;
    // The debouncing listener drops repeated taps in quick succession, so a double tap cannot open
    // the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blank_scan_open_lock, "method 'onClick'");
    blankScanOpenLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_device, "method 'onClick'");
    bindDeviceView = view;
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
    NoDeviceActivity target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGress = null;

    // Removing the listeners stops the views from calling back into an activity that may be
    // finishing.
    blankAddDeviceView.setOnClickListener(null);
    blankAddDeviceView = null;
    blankScanOpenLockView.setOnClickListener(null);
    blankScanOpenLockView = null;
    backView.setOnClickListener(null);
    backView = null;
    bindDeviceView.setOnClickListener(null);
    bindDeviceView = null;
  }
}
