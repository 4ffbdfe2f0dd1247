/*
 * Looks up the rcl_house RecyclerView inside a root view and stores it in
 * SelectVistorHouseActivity's mRecyclerView field. unbind clears that field and the stored target.
 * No click listeners are set here, so the target is the only extra state held.
 */
package com.telvonia.locallife.ui.home.visitor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class SelectVistorHouseActivity_ViewBinding implements Unbinder {
  private SelectVistorHouseActivity target;

  @UiThread
  public SelectVistorHouseActivity_ViewBinding(SelectVistorHouseActivity target) {
    // The decor view root means the activity's layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVistorHouseActivity_ViewBinding(SelectVistorHouseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_house, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVistorHouseActivity target = this.target;
    // A repeated unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
