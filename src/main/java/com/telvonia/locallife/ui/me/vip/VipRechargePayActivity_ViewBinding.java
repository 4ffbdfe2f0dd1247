/*
 * Binds VipRechargePayActivity's countdown and amount text views and routes its back and pay views
 * to the activity's onClick. The two clickable views are kept only so that unbind can detach their
 * listeners. unbind nulls everything it set, and a second call throws because target is already
 * cleared.
 */
package com.telvonia.locallife.ui.me.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class VipRechargePayActivity_ViewBinding implements Unbinder {
  private VipRechargePayActivity target;

  private View backView;

  private View payView;

  @UiThread
  public VipRechargePayActivity_ViewBinding(VipRechargePayActivity activity) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VipRechargePayActivity_ViewBinding(final VipRechargePayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has a different type, naming the field
    // in the message.
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_money, "field 'mMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_order_pay_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_pay, "method 'onClick'");
    payView = view;
    // Debounced like the back view, so a double tap on pay does not call pay() twice within one
    // click cycle.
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
    VipRechargePayActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails before views are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderPay = null;
    target.mMoneyTv = null;

    backView.setOnClickListener(null);
    backView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
