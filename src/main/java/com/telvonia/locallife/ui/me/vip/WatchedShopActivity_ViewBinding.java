/*
 * Binds mRecyclerView (id rcl_counpon) and mTabLayout (id tablayout_type) into WatchedShopActivity
 * and forwards iv_back clicks to its onClick. The one-argument constructor uses the window's decor
 * view as source. unbind nulls both fields and detaches the click listener, and it may run only
 * once per binding.
 */
package com.telvonia.locallife.ui.me.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds WatchedShopActivity's list and type tabs, and routes taps on iv_back to target.onClick.
 */
public class WatchedShopActivity_ViewBinding implements Unbinder {
  private WatchedShopActivity target;

  /**
   * Kept so that unbind can remove the listener that holds target.
   */
  private View ivBackView;

  @UiThread
  public WatchedShopActivity_ViewBinding(WatchedShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchedShopActivity_ViewBinding(final WatchedShopActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_counpon, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_type, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap calls onClick once.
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
    WatchedShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTabLayout = null;

    // Without this the view's listener would keep a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
