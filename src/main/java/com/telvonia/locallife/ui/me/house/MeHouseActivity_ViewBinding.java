/*
 * Binds MeHouseActivity's views to its fields and routes clicks on three views to the activity's
 * onClick. The constructor looks each view up under a root view, checks its type and attaches a
 * debouncing click listener where a click method is declared. unbind reverses this by nulling the
 * activity's fields and detaching the stored listeners, and it may run only once.
 */
package com.telvonia.locallife.ui.me.house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MeHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also how a second unbind is detected.
   */
  private MeHouseActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; ry_me_house has no
   * activity field, so this is its only reference.
   */
  private View tvMeHouseAddView;

  private View lyMeHouseAddView;

  private View ryMeHouseView;

  @UiThread
  public MeHouseActivity_ViewBinding(MeHouseActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHouseActivity_ViewBinding(final MeHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no such view, so a layout
    // missing the id fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_me_house_add, "field 'tvMeHouseAdd' and method 'onClick'");
    target.tvMeHouseAdd = Utils.castView(view, R.id.tv_me_house_add, "field 'tvMeHouseAdd'", TextView.class);
    tvMeHouseAddView = view;
    // A DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyMeHouse = Utils.findRequiredViewAsType(source, R.id.ly_me_house, "field 'lyMeHouse'", LinearLayout.class);
    target.lyMe = Utils.findRequiredViewAsType(source, R.id.ly_me, "field 'lyMe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_me_house_add, "field 'lyMeHouseAdd' and method 'onClick'");
    target.lyMeHouseAdd = Utils.castView(view, R.id.ly_me_house_add, "field 'lyMeHouseAdd'", LinearLayout.class);
    lyMeHouseAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMeHouse = Utils.findRequiredViewAsType(source, R.id.rv_me_house, "field 'rvMeHouse'", RecyclerView.class);
    // The back view is bound only for clicks and gets no field in the activity.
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
    MeHouseActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeHouseAdd = null;
    target.lyMeHouse = null;
    target.lyMe = null;
    target.lyMeHouseAdd = null;
    target.rvMeHouse = null;

    // Detaching the listeners stops the views from keeping references to the activity after
    // unbinding.
    tvMeHouseAddView.setOnClickListener(null);
    tvMeHouseAddView = null;
    lyMeHouseAddView.setOnClickListener(null);
    lyMeHouseAddView = null;
    ryMeHouseView.setOnClickListener(null);
    ryMeHouseView = null;
  }
}
