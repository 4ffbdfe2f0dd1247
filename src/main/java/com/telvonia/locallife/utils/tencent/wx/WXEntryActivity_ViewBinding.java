/*
 * Connects the btn_pay view of WXEntryActivity to its onClick method and detaches it again on
 * unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor requires the view to exist and wraps the call in a debouncing listener, which
 * collapses rapid repeated taps. unbind may run only once, because a second call throws.
 */
package com.telvonia.locallife.utils.tencent.wx;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class WXEntryActivity_ViewBinding implements Unbinder {
  private WXEntryActivity target;

  private View btnPay;

  @UiThread
  public WXEntryActivity_ViewBinding(WXEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXEntryActivity_ViewBinding(final WXEntryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so clearing it makes any later unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnPay.setOnClickListener(null);
    btnPay = null;
  }
}
