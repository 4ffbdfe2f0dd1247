/*
 * Binds VipRechargeActivity's radio group and amount field and routes its back and charge views to
 * the activity's onClick. The two clickable views are kept only so that unbind can detach their
 * listeners. unbind nulls the activity's fields and its own, and a second call throws because the
 * target reference is already gone.
 */
package com.telvonia.locallife.ui.me.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class VipRechargeActivity_ViewBinding implements Unbinder {
  private VipRechargeActivity target;

  private View backView;

  private View chargeView;

  @UiThread
  public VipRechargeActivity_ViewBinding(VipRechargeActivity activity) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VipRechargeActivity_ViewBinding(final VipRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has a different type, naming the field
    // in the message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'mRadioGroup'", RadioGroup.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a double tap on charge does not open the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onClick'");
    chargeView = view;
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
    VipRechargeActivity target = this.target;
    // target also serves as the bound flag, so a repeated unbind fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mMoneyEt = null;

    backView.setOnClickListener(null);
    backView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
  }
}
