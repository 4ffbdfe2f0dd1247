/*
 * Connects MeAddressActivity to its layout: it looks up the address list and stores it in the
 * activity's field, then routes clicks on the title and the add button to the activity's single
 * onClick through debouncing listeners. unbind undoes this once, removing both listeners and
 * nulling every stored reference.
 */
package com.telvonia.locallife.ui.me.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MeAddressActivity_ViewBinding implements Unbinder {
  private MeAddressActivity target;

  /**
   * Kept only so unbind can detach the listener later.
   */
  private View view7f080305;

  private View view7f080301;

  @UiThread
  public MeAddressActivity_ViewBinding(MeAddressActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeAddressActivity_ViewBinding(final MeAddressActivity target, View source) {
    this.target = target;

    View view;
    target.meAddressRv = Utils.findRequiredViewAsType(source, R.id.me_address_rv, "field 'meAddressRv'", RecyclerView.class);
    // Fails with an exception if the id is missing from the layout, rather than binding a null
    // view.
    view = Utils.findRequiredView(source, R.id.me_address_title, "method 'onClick'");
    view7f080305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_address_bt, "method 'onClick'");
    view7f080301 = view;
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
    MeAddressActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meAddressRv = null;

    view7f080305.setOnClickListener(null);
    view7f080305 = null;
    view7f080301.setOnClickListener(null);
    view7f080301 = null;
  }
}
