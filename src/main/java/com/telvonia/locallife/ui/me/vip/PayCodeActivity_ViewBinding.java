/*
 * Binds PayCodeActivity's QR image view and routes taps on the save button to its onClick, then
 * undoes both on unbind. Lookups are required, so a missing id or wrong view type fails while
 * binding. unbind clears the field and listener once and throws if called again.
 */
package com.telvonia.locallife.ui.me.vip;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class PayCodeActivity_ViewBinding implements Unbinder {
  private PayCodeActivity target;

  private View tvSaveView;

  @UiThread
  public PayCodeActivity_ViewBinding(PayCodeActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCodeActivity_ViewBinding(final PayCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    // A debouncing listener drops rapid repeat taps, so a quick double tap saves once.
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
    PayCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second call hits the check above and throws.
    this.target = null;

    target.mImageView = null;

    // Detaching the listener drops its hold on the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
