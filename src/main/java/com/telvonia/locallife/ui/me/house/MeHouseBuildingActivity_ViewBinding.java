/*
 * Binds MeHouseBuildingActivity's title text and list fields, and routes clicks on the back row to
 * its onClick through a debouncing listener. unbind clears both fields, detaches the listener, and
 * throws if called a second time.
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

public class MeHouseBuildingActivity_ViewBinding implements Unbinder {
  private MeHouseBuildingActivity target;

  private View ryMeHouseView;

  @UiThread
  public MeHouseBuildingActivity_ViewBinding(MeHouseBuildingActivity target) {
    // The decor view is the lookup root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHouseBuildingActivity_ViewBinding(final MeHouseBuildingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMeTitle = Utils.findRequiredViewAsType(source, R.id.tv_me_title, "field 'tvMeTitle'", TextView.class);
    target.rvMe = Utils.findRequiredViewAsType(source, R.id.rv_me, "field 'rvMe'", RecyclerView.class);
    // Bound for clicks only; no field holds this view.
    view = Utils.findRequiredView(source, R.id.ry_me_house, "method 'onClick'");
    ryMeHouseView = view;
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
    MeHouseBuildingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeTitle = null;
    target.rvMe = null;

    // The stored view reference exists so that its listener can be removed here.
    ryMeHouseView.setOnClickListener(null);
    ryMeHouseView = null;
  }
}
