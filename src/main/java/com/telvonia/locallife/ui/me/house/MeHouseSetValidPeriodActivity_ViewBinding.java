/*
 * Binds the two date TextViews as both fields and click sources, plus the back row and the submit
 * button, all to the valid-period activity's single onClick, which tells them apart by id. Every
 * lookup is required, so the layout must already contain all four views. unbind clears both
 * fields, removes all four listeners, and may be called only once.
 */
package com.telvonia.locallife.ui.me.house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MeHouseSetValidPeriodActivity_ViewBinding implements Unbinder {
  private MeHouseSetValidPeriodActivity target;

  /**
   * The same view as tvStartTime, kept separately so unbind can still remove its listener after
   * the field is nulled.
   */
  private View view7f0905b9;

  private View view7f0905a1;

  private View view7f0901ae;

  private View view7f0900bc;

  @UiThread
  public MeHouseSetValidPeriodActivity_ViewBinding(MeHouseSetValidPeriodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHouseSetValidPeriodActivity_ViewBinding(final MeHouseSetValidPeriodActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    // Fails if the view found is not a TextView.
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f0905b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view7f0905a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_me_add_house, "method 'onClick'");
    view7f0901ae = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so one
    // tap cannot reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_me_add_member, "method 'onClick'");
    view7f0900bc = view;
    // Without debouncing, a quick double tap on submit could send the validity request twice.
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
    MeHouseSetValidPeriodActivity target = this.target;
    // Rejects a second unbind before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view7f0905b9.setOnClickListener(null);
    view7f0905b9 = null;
    view7f0905a1.setOnClickListener(null);
    view7f0905a1 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
