/*
 * ButterKnife binding for LeaseGoodsDetailsFragment: construction assigns rv, and unbind releases
 * it exactly once.
 */
package com.telvonia.locallife.ui.dashboard.lease;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

/**
 * Binds the fragment's rv list from the inflated view passed as source.
 */
public class LeaseGoodsDetailsFragment_ViewBinding implements Unbinder {
  private LeaseGoodsDetailsFragment target;

  @UiThread
  public LeaseGoodsDetailsFragment_ViewBinding(LeaseGoodsDetailsFragment target, View source) {
    this.target = target;

    // Throws when source holds no R.id.rv or when that view is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseGoodsDetailsFragment target = this.target;
    // Calling unbind twice throws here, since the first call nulls target before clearing rv.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
