/*
 * Binds IntegralTaskActivity's rvIntegralTask to the view with id rv_integral_task on
 * construction, and releases it again in unbind.
 */
package com.telvonia.locallife.ui.home.integral.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class IntegralTaskActivity_ViewBinding implements Unbinder {
  private IntegralTaskActivity target;

  @UiThread
  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target) {
    // With no root given, the search starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target, View source) {
    this.target = target;

    target.rvIntegralTask = Utils.findRequiredViewAsType(source, R.id.rv_integral_task, "field 'rvIntegralTask'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTaskActivity target = this.target;
    // Because target is cleared before the field, a second unbind call fails here instead of
    // touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIntegralTask = null;
  }
}
