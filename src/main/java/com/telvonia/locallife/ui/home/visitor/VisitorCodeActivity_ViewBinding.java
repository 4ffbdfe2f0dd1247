/*
 * Binds VisitorCodeActivity's image view from a root view and routes clicks on the back and share
 * views to the activity's onClick. Both clickable views are kept so unbind can remove their
 * listeners and clear every reference it created.
 */
package com.telvonia.locallife.ui.home.visitor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class VisitorCodeActivity_ViewBinding implements Unbinder {
  private VisitorCodeActivity target;

  private View backView;
  private View shareView;

  @UiThread
  public VisitorCodeActivity_ViewBinding(VisitorCodeActivity target) {
    // The decor view is used as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorCodeActivity_ViewBinding(final VisitorCodeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing iv_qrcode throws, naming the field in the message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyback, "method 'onClick'");
    backView = view;
    // Debounced, so a rapid second tap on back or share is dropped until the first click has been
    // posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    shareView = view;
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
    VisitorCodeActivity target = this.target;
    // Guards against a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // Detaching the listeners stops the views from reaching the activity through the click
    // callbacks after unbind.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
