/*
 * Connects VipActivity's views to its fields and its click handler. The constructor finds the
 * balance text view and seven clickable views under the given root and routes every click to the
 * activity's single onClick. Each clickable view is kept in a field only so that unbind can detach
 * its listener. The target field doubles as a bound/unbound flag, so unbind can succeed once per
 * binding.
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

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View rechargeView;

  private View backView;

  private View rechargeRecordView;

  private View watchedShopView;

  private View bookView;

  private View shopView;

  private View payCodeView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; the field assignment right after each lookup is what
    // keeps that view reachable for unbind.
    View view;
    // Throws if the ID is not found under source or the view is not a TextView; the description
    // string names the field in that error.
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_recharge_ry, "method 'onClick'");
    rechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_iv_watcheshop, "method 'onClick'");
    watchedShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book_ry, "method 'onClick'");
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_shop, "method 'onClick'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_code, "method 'onClick'");
    payCodeView = view;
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
    VipActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that have been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's field and each view's listener drops references in both directions,
    // so neither the views nor the activity are held through this binding afterwards.
    target.mAccountTv = null;

    // Order among the seven views does not matter; each is detached and then nulled so the binding
    // holds no views afterwards.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    backView.setOnClickListener(null);
    backView = null;
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
    watchedShopView.setOnClickListener(null);
    watchedShopView = null;
    bookView.setOnClickListener(null);
    bookView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    payCodeView.setOnClickListener(null);
    payCodeView = null;
  }
}
