/*
 * Connects ConfirmCouponActivity's annotated fields and click handler to the inflated layout, and
 * later disconnects them. The constructor looks up the three field views and the two clickable
 * views, then routes both clicks into the activity's single onClick. unbind clears those fields
 * and listeners and may run only once per instance.
 */
package com.telvonia.locallife.ui.dashboard.confirm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class ConfirmCouponActivity_ViewBinding implements Unbinder {
  private ConfirmCouponActivity target;

  /**
   * Both clickable views are kept only so unbind can detach their listeners.
   */
  private View btConfirmCouponSubView;

  private View ryConfirmCouponBackView;

  @UiThread
  public ConfirmCouponActivity_ViewBinding(ConfirmCouponActivity target) {
    // Uses the window's decor view as the root that all the lookups search under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmCouponActivity_ViewBinding(final ConfirmCouponActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ryConfirmCo = Utils.findRequiredViewAsType(source, R.id.ry_confirm_co, "field 'ryConfirmCo'", RelativeLayout.class);
    target.rvConfirmCoupon = Utils.findRequiredViewAsType(source, R.id.rv_confirm_coupon, "field 'rvConfirmCoupon'", RecyclerView.class);
    target.tvConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_money, "field 'tvConfirmMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_coupon_sub, "method 'onClick'");
    btConfirmCouponSubView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap causes only one submit and one
    // finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_confirm_coupon_back, "method 'onClick'");
    ryConfirmCouponBackView = view;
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
    ConfirmCouponActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryConfirmCo = null;
    target.rvConfirmCoupon = null;
    target.tvConfirmMoney = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    btConfirmCouponSubView.setOnClickListener(null);
    btConfirmCouponSubView = null;
    ryConfirmCouponBackView.setOnClickListener(null);
    ryConfirmCouponBackView = null;
  }
}
