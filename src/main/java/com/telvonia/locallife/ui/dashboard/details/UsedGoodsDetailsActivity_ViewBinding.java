/*
 * Binds UsedGoodsDetailsActivity's four view fields to its layout and routes clicks on five views
 * to the activity's onClick, whose switch handles the same five ids. The text view is bound as a
 * field only, two clickable views exist only as click targets, and the other three are both. The
 * clickable views are kept here so that unbind, which may run once, can detach their listeners
 * after clearing the activity's fields.
 */
package com.telvonia.locallife.ui.dashboard.details;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class UsedGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the bindings as already cleared.
   */
  private UsedGoodsDetailsActivity target;

  private View view7f0805ca;

  private View view7f08042d;

  private View view7f0805c8;

  private View view7f0801ef;

  private View view7f0805c9;

  @UiThread
  public UsedGoodsDetailsActivity_ViewBinding(UsedGoodsDetailsActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedGoodsDetailsActivity_ViewBinding(final UsedGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.usedGoodsDetailsTv = Utils.findRequiredViewAsType(source, R.id.used_goods_details_tv, "field 'usedGoodsDetailsTv'", TextView.class);
    // Found once as a View, cast for the field, then kept and given a listener that forwards to
    // onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.used_goods_details_ry, "field 'usedGoodsDetailsRy' and method 'onClick'");
    target.usedGoodsDetailsRy = Utils.castView(view, R.id.used_goods_details_ry, "field 'usedGoodsDetailsRy'", RelativeLayout.class);
    view7f0805ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.used_goods_details_phone, "field 'usedGoodsDetailsPhone' and method 'onClick'");
    target.usedGoodsDetailsPhone = Utils.castView(view, R.id.used_goods_details_phone, "field 'usedGoodsDetailsPhone'", TextView.class);
    view7f0805c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.used_goods_details_go, "field 'usedGoodsDetailsGo' and method 'onClick'");
    target.usedGoodsDetailsGo = Utils.castView(view, R.id.used_goods_details_go, "field 'usedGoodsDetailsGo'", TextView.class);
    view7f0805c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a field in the activity are still required: a missing id throws here, even
    // though only the listener uses the view.
    view = Utils.findRequiredView(source, R.id.fy_post_phone, "method 'onClick'");
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_post, "method 'onClick'");
    view7f08042d = view;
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
    UsedGoodsDetailsActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usedGoodsDetailsTv = null;
    target.usedGoodsDetailsRy = null;
    target.usedGoodsDetailsPhone = null;
    target.usedGoodsDetailsGo = null;

    // Detaching each listener removes the captured reference to the activity from that view, and
    // nulling the field releases the view from this object.
    view7f0805ca.setOnClickListener(null);
    view7f0805ca = null;
    view7f0805c9.setOnClickListener(null);
    view7f0805c9 = null;
    view7f0805c8.setOnClickListener(null);
    view7f0805c8 = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f08042d.setOnClickListener(null);
    view7f08042d = null;
  }
}
