/*
 * Binds LeaseGoodsActivity's annotated fields to views in its layout. It finds each view by id,
 * casts it to the field's type and assigns it. Taps on the post and phone views are routed to the
 * activity's onClick through debouncing listeners. unbind clears every field and listener; calling
 * it a second time throws.
 */
package com.telvonia.locallife.ui.dashboard.lease;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class LeaseGoodsActivity_ViewBinding implements Unbinder {
  private LeaseGoodsActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ryPostClickView;

  private View fyPostPhoneClickView;

  @UiThread
  public LeaseGoodsActivity_ViewBinding(LeaseGoodsActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseGoodsActivity_ViewBinding(final LeaseGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the field, when the view is missing or of the wrong type.
    target.tvPostName = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvPostName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_post, "field 'ryPost' and method 'onClick'");
    target.ryPost = Utils.castView(view, R.id.ry_post, "field 'ryPost'", RelativeLayout.class);
    ryPostClickView = view;
    // ButterKnife's debouncing listener ignores further taps until it is re-enabled by a post to
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fy_post_phone, "field 'fyPostPhone' and method 'onClick'");
    target.fyPostPhone = Utils.castView(view, R.id.fy_post_phone, "field 'fyPostPhone'", RelativeLayout.class);
    fyPostPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsDetailsTopRy = Utils.findRequiredViewAsType(source, R.id.goods_details_top_ry, "field 'goodsDetailsTopRy'", RelativeLayout.class);
    target.goodsDetailsTy = Utils.findRequiredViewAsType(source, R.id.goods_details_ty, "field 'goodsDetailsTy'", TabLayout.class);
    target.goodsDetailsAy = Utils.findRequiredViewAsType(source, R.id.goods_details_ay, "field 'goodsDetailsAy'", AppBarLayout.class);
    target.goodsDetailsVp = Utils.findRequiredViewAsType(source, R.id.goods_details_vp, "field 'goodsDetailsVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseGoodsActivity target = this.target;
    // target is nulled below, which makes a second unbind reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPostName = null;
    target.ryPost = null;
    target.fyPostPhone = null;
    target.goodsDetailsTopRy = null;
    target.goodsDetailsTy = null;
    target.goodsDetailsAy = null;
    target.goodsDetailsVp = null;

    // Detaching the listeners stops later taps from calling onClick on an unbound activity.
    ryPostClickView.setOnClickListener(null);
    ryPostClickView = null;
    fyPostPhoneClickView.setOnClickListener(null);
    fyPostPhoneClickView = null;
  }
}
