/*
 * Binds FamilyActivity's RecyclerView field and its back-button click handler, and undoes both in
 * unbind. The click goes through a DebouncingOnClickListener to target.onClick. A second unbind
 * throws IllegalStateException.
 */
package com.telvonia.locallife.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class FamilyActivity_ViewBinding implements Unbinder {
  private FamilyActivity target;

  private View view7f090258;

  @UiThread
  public FamilyActivity_ViewBinding(FamilyActivity target) {
    // The decor view is the search root, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_family_back, "method 'onClick'");
    view7f090258 = view;
    // Forwards the click to onClick, which finishes the activity for rl_family_back.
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
    FamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener holds target, so it is detached before the view reference is cleared.
    view7f090258.setOnClickListener((View.OnClickListener) null);
    view7f090258 = null;
  }
}
