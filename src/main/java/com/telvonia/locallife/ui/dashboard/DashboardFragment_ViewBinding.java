/*
 * Connects DashboardFragment's layout to its fields and click handler: the constructor looks up
 * each view by id, fills the five bound fields and attaches debouncing click listeners to three
 * views, all of which call target.onClick. unbind undoes this and can run only once per binding
 * object.
 */
package com.telvonia.locallife.ui.dashboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * These three views are kept only so that unbind can detach their click listeners; fy_post_phone
   * and used_more_ry have no field on the fragment.
   */
  private View postMoreRyView;

  private View fyPostPhoneView;

  private View usedMoreRyView;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // If the id is missing from the layout or the view has another type, the lookup throws an
    // exception that names the field, so a layout change fails here at bind time.
    target.tvPostAddress = Utils.findRequiredViewAsType(source, R.id.tv_post_address, "field 'tvPostAddress'", TextView.class);
    target.rvPostMoreBt = Utils.findRequiredViewAsType(source, R.id.rv_post_more_bt, "field 'rvPostMoreBt'", RecyclerView.class);
    target.rvPostConvenientLife = Utils.findRequiredViewAsType(source, R.id.rv_post_convenient_life, "field 'rvPostConvenientLife'", RecyclerView.class);
    target.rvPostUsedGoods = Utils.findRequiredViewAsType(source, R.id.rv_post_used_goods, "field 'rvPostUsedGoods'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.post_more_ry, "field 'postMoreRy' and method 'onClick'");
    target.postMoreRy = Utils.castView(view, R.id.post_more_ry, "field 'postMoreRy'", RelativeLayout.class);
    postMoreRyView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on a row opens one screen
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fy_post_phone, "method 'onClick'");
    fyPostPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.used_more_ry, "method 'onClick'");
    usedMoreRyView = view;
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
    DashboardFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be released while the fragment object
    // itself lives on.
    target.tvPostAddress = null;
    target.rvPostMoreBt = null;
    target.rvPostConvenientLife = null;
    target.rvPostUsedGoods = null;
    target.postMoreRy = null;

    // Removing the listeners drops each view's reference to the fragment, which the anonymous
    // listeners hold through target.
    postMoreRyView.setOnClickListener(null);
    postMoreRyView = null;
    fyPostPhoneView.setOnClickListener(null);
    fyPostPhoneView = null;
    usedMoreRyView.setOnClickListener(null);
    usedMoreRyView = null;
  }
}
