/*
 * Binding for ExperienceCouponFragment. The constructor finds the tab layout and the coupon list
 * by id under the given root view and stores them in the fragment's fields; unbind sets those
 * fields back to null.
 */
package com.telvonia.locallife.ui.home.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.google.android.material.tabs.TabLayout;

public class ExperienceCouponFragment_ViewBinding implements Unbinder {
  private ExperienceCouponFragment target;

  @UiThread
  public ExperienceCouponFragment_ViewBinding(ExperienceCouponFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists, and the message names the field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_experience, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_experience, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceCouponFragment target = this.target;
    // A second call fails because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRecyclerView = null;
  }
}
