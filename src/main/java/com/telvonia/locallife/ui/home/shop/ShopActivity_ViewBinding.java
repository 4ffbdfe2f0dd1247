/*
 * Binds a ShopActivity to its layout with ButterKnife: the two list views and the coupon image are
 * stored in the activity's fields, and the coupon, back and shop views are wired to the activity's
 * onClick. unbind, allowed only once, clears those fields and removes the three listeners kept
 * here.
 */
package com.telvonia.locallife.ui.home.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View view7f090146;

  private View view7f090175;

  private View view7f090178;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // The search root is the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.mTypeRcl = Utils.findRequiredViewAsType(source, R.id.rcl_type, "field 'mTypeRcl'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'mRecyclerView'", RecyclerView.class);
    // The coupon image is both the mDiscountIv field and a click target, found once and
    // type-checked by castView.
    view = Utils.findRequiredView(source, R.id.iv_coupons, "field 'mDiscountIv' and method 'onClick'");
    target.mDiscountIv = Utils.castView(view, R.id.iv_coupons, "field 'mDiscountIv'", ImageView.class);
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and shop views get listeners only; this class keeps them so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.ly_community_ownerfeed_back, "method 'onClick'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onClick'");
    view7f090175 = view;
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
    ShopActivity target = this.target;
    // Nulling target first makes any later unbind fail here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeRcl = null;
    target.mRecyclerView = null;
    target.mDiscountIv = null;

    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
