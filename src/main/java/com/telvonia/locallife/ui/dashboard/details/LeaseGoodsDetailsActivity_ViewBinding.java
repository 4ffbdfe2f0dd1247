/*
 * Connects LeaseGoodsDetailsActivity to its layout. The constructor looks up each annotated view
 * in the source view and assigns it to the matching activity field. It also attaches a debouncing
 * click listener to four views, all of which call the activity's single onClick, which then
 * branches on the view id. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once.
 */
package com.telvonia.locallife.ui.dashboard.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bannerlibrary.BannerView;
import com.telvonia.locallife.R;

public class LeaseGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private LeaseGoodsDetailsActivity target;

  /**
   * The four click views are kept only so that unbind can remove their listeners.
   */
  private View view7f08041e;

  private View view7f0801ec;

  private View view7f08041f;

  private View view7f080137;

  @UiThread
  public LeaseGoodsDetailsActivity_ViewBinding(LeaseGoodsDetailsActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseGoodsDetailsActivity_ViewBinding(final LeaseGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view with this id is missing or is of another type, and the message names the
    // field that failed.
    target.bvLeaseGoods = Utils.findRequiredViewAsType(source, R.id.bv_lease_goods, "field 'bvLeaseGoods'", BannerView.class);
    target.tvLeaseGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_lease_goods_money, "field 'tvLeaseGoodsMoney'", TextView.class);
    target.tvLeaseGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_lease_goods_unit, "field 'tvLeaseGoodsUnit'", TextView.class);
    target.tvLeaseGoodsDeposit = Utils.findRequiredViewAsType(source, R.id.tv_lease_goods_deposit, "field 'tvLeaseGoodsDeposit'", TextView.class);
    target.tvLeaseGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_lease_goods_title, "field 'tvLeaseGoodsTitle'", TextView.class);
    target.tvLeaseGoodsDetails = Utils.findRequiredViewAsType(source, R.id.tv_lease_goods_details, "field 'tvLeaseGoodsDetails'", TextView.class);
    target.tvLeaseGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tv_lease_goods_address, "field 'tvLeaseGoodsAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_lease_goods_back, "method 'onClick'");
    view7f08041e = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fy_lease_goods_phone, "method 'onClick'");
    view7f0801ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_lease_goods_des, "method 'onClick'");
    view7f08041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button also goes through onClick, which ignores it until the details have loaded.
    view = Utils.findRequiredView(source, R.id.bt_lease_goods_sub, "method 'onClick'");
    view7f080137 = view;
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
    LeaseGoodsDetailsActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bvLeaseGoods = null;
    target.tvLeaseGoodsMoney = null;
    target.tvLeaseGoodsUnit = null;
    target.tvLeaseGoodsDeposit = null;
    target.tvLeaseGoodsTitle = null;
    target.tvLeaseGoodsDetails = null;
    target.tvLeaseGoodsAddress = null;

    // Detaching the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view7f08041e.setOnClickListener(null);
    view7f08041e = null;
    view7f0801ec.setOnClickListener(null);
    view7f0801ec = null;
    view7f08041f.setOnClickListener(null);
    view7f08041f = null;
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
  }
}
