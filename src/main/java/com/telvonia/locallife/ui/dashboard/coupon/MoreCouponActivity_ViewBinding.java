/*
 * Binds MoreCouponActivity's coupon list field and routes clicks on the back view to its onClick,
 * and unbind undoes both exactly once.
 */
package com.telvonia.locallife.ui.dashboard.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MoreCouponActivity_ViewBinding implements Unbinder {
  private MoreCouponActivity target;

  private View view2131231789;

  @UiThread
  public MoreCouponActivity_ViewBinding(MoreCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreCouponActivity_ViewBinding(final MoreCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks a RecyclerView with this id.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ry_post, "method 'onClick'");
    view2131231789 = view;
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
    MoreCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;

    // Detaching the listener releases the view's reference to the activity; unbind has already
    // dropped target before this step.
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
  }
}
