/*
 * Binds CouponsCenterActivity's tab layout and view pager fields. It also routes clicks on the
 * info icon and the back icon to the activity's single onClick(View), passing in the clicked view.
 * Both clicked views are kept so that unbind can detach their listeners and drop every reference.
 */
package com.telvonia.locallife.ui.home.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.google.android.material.tabs.TabLayout;

public class CouponsCenterActivity_ViewBinding implements Unbinder {
  private CouponsCenterActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View ivInfoView;

  private View ivBackView;

  @UiThread
  public CouponsCenterActivity_ViewBinding(CouponsCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsCenterActivity_ViewBinding(final CouponsCenterActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onClick'");
    ivInfoView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so doClick is where
    // the forwarded call to the activity happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    CouponsCenterActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
