/*
 * Binding for GoodShopListActivity. It finds the shop list by id and connects the top bar view to
 * the activity's onClick; unbind drops the list reference and removes the click listener. The
 * one-argument constructor uses the window's decor view as the root, so the whole activity layout
 * is searched.
 */
package com.telvonia.locallife.ui.home.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class GoodShopListActivity_ViewBinding implements Unbinder {
  private GoodShopListActivity target;

  private View meEditAddressTopView;

  @UiThread
  public GoodShopListActivity_ViewBinding(GoodShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodShopListActivity_ViewBinding(final GoodShopListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'mRecyclerView'", RecyclerView.class);
    // The view is kept in a field so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.me_edit_address_top, "method 'onClick'");
    meEditAddressTopView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // finished being handled.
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
    GoodShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    meEditAddressTopView.setOnClickListener(null);
    meEditAddressTopView = null;
  }
}
