/*
 * Connects AddVisitorActivity to its layout by looking up its five annotated views in a root view
 * and storing them in the activity's fields. It also routes clicks on the address, back and save
 * views to the activity's onClick. Those three views are kept in fields so unbind can detach their
 * listeners and clear every reference it set.
 */
package com.telvonia.locallife.ui.home.visitor;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class AddVisitorActivity_ViewBinding implements Unbinder {
  private AddVisitorActivity target;

  private View addressView;
  private View backView;
  private View saveView;

  @UiThread
  public AddVisitorActivity_ViewBinding(AddVisitorActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitorActivity_ViewBinding(final AddVisitorActivity target, View source) {
    this.target = target;

    View view;
    target.mBoyRb = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'mBoyRb'", RadioButton.class);
    target.mGirlRb = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'mGirlRb'", RadioButton.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    // tv_address is both a bound field and a click target, so it is found once, cast to TextView,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mAddressTv' and method 'onClick'");
    target.mAddressTv = Utils.castView(view, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    addressView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // finished posting. This stops a double tap on save from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    saveView = view;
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
    AddVisitorActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoyRb = null;
    target.mGirlRb = null;
    target.mTimeTv = null;
    target.mAddressTv = null;
    target.mNameTv = null;

    // Clearing the listeners removes the views' references back to the activity through the click
    // callbacks.
    addressView.setOnClickListener(null);
    addressView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
