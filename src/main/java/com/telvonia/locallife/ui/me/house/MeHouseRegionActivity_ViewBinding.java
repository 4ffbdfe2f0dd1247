/*
 * Binds the region activity's title TextView and list RecyclerView fields to views in its layout,
 * and sends clicks on the back row to the activity's onClick. Binding must follow setting the
 * layout, because every lookup is required. unbind undoes this once, clearing both fields and the
 * click listener.
 */
package com.telvonia.locallife.ui.me.house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MeHouseRegionActivity_ViewBinding implements Unbinder {
  private MeHouseRegionActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view7f0901ab;

  @UiThread
  public MeHouseRegionActivity_ViewBinding(MeHouseRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHouseRegionActivity_ViewBinding(final MeHouseRegionActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming tvMeTitle if the view is missing or is not a TextView.
    target.tvMeTitle = Utils.findRequiredViewAsType(source, R.id.tv_me_title, "field 'tvMeTitle'", TextView.class);
    target.rvMe = Utils.findRequiredViewAsType(source, R.id.rv_me, "field 'rvMe'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ry_me_house, "method 'onClick'");
    view7f0901ab = view;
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
    MeHouseRegionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeTitle = null;
    target.rvMe = null;

    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
