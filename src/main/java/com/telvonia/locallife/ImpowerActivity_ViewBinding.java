/*
 * Butter Knife-style binder for ImpowerActivity: it looks up the phone field and the back,
 * contacts and submit views and sends each click through a DebouncingOnClickListener to the
 * activity's single onClick. The views are kept so unbind can detach their listeners and drop
 * every reference, after which the binder cannot be used again.
 */
package com.telvonia.locallife;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImpowerActivity_ViewBinding implements Unbinder {
  private ImpowerActivity target;

  private View ivBackView;

  private View tvContractView;

  private View btnSubmitView;

  @UiThread
  public ImpowerActivity_ViewBinding(ImpowerActivity target) {
    // Uses the window's decor view as the root, so all three ids must be found in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImpowerActivity_ViewBinding(final ImpowerActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail at bind time if an id is missing from the layout, rather than
    // leaving a null field.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops a click that follows another too quickly, which keeps a double
    // tap on submit from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onClick'");
    tvContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    ImpowerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
