/*
 * Binds the activity's fields and click handling to views found by id, and later undoes it. The
 * constructor looks up each required view under the given root, casts it to the field's type and
 * stores it on the activity. Five views get a debounced listener that forwards to onClick, and the
 * three that have no field are kept here only so unbind can detach them. unbind may succeed only
 * once: it clears the target, nulls every field and removes the listeners.
 */
package com.telvonia.locallife.ui.dashboard.goods;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private GoodsDetailsActivity target;

  private View goodsDetailsLyView;
  private View goodsDetailsShoppingSubView;
  private View fyPostPhoneView;
  private View goodsDetailsShoppingView;
  private View ryPostView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout mismatch fails at bind time.
    target.goodsDetailsCouponRv = Utils.findRequiredViewAsType(source, R.id.goods_details_coupon_rv, "field 'goodsDetailsCouponRv'", RecyclerView.class);
    target.goodsDetailsTy = Utils.findRequiredViewAsType(source, R.id.goods_details_ty, "field 'goodsDetailsTy'", TabLayout.class);
    target.goodsDetailsVp = Utils.findRequiredViewAsType(source, R.id.goods_details_vp, "field 'goodsDetailsVp'", ViewPager2.class);
    target.goodsDetailsAy = Utils.findRequiredViewAsType(source, R.id.goods_details_ay, "field 'goodsDetailsAy'", AppBarLayout.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.goods_details_ly, "field 'goodsDetailsLy' and method 'onClick'");
    target.goodsDetailsLy = Utils.castView(view, R.id.goods_details_ly, "field 'goodsDetailsLy'", LinearLayout.class);
    goodsDetailsLyView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables them, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsDetailsCouponLy = Utils.findRequiredViewAsType(source, R.id.goods_details_coupon_ly, "field 'goodsDetailsCouponLy'", LinearLayout.class);
    target.goodsDetailsBottomRy = Utils.findRequiredViewAsType(source, R.id.goods_details_bottom_ry, "field 'goodsDetailsBottomRy'", RelativeLayout.class);
    target.goodsDetailsShoppingTpc = Utils.findRequiredViewAsType(source, R.id.goods_details_shopping_tpc, "field 'goodsDetailsShoppingTpc'", TextView.class);
    target.goodsDetailsShoppingMoney = Utils.findRequiredViewAsType(source, R.id.goods_details_shopping_money, "field 'goodsDetailsShoppingMoney'", TextView.class);
    target.goodsDetailsShoppingMoneyDis = Utils.findRequiredViewAsType(source, R.id.goods_details_shopping_money_dis, "field 'goodsDetailsShoppingMoneyDis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_details_shopping_sub, "field 'goodsDetailsShoppingSub' and method 'onClick'");
    target.goodsDetailsShoppingSub = Utils.castView(view, R.id.goods_details_shopping_sub, "field 'goodsDetailsShoppingSub'", Button.class);
    goodsDetailsShoppingSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are not stored on the activity. Every listener calls the same
    // onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.fy_post_phone, "method 'onClick'");
    fyPostPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_details_shopping, "method 'onClick'");
    goodsDetailsShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_post, "method 'onClick'");
    ryPostView = view;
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
    GoodsDetailsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailsCouponRv = null;
    target.goodsDetailsTy = null;
    target.goodsDetailsVp = null;
    target.goodsDetailsAy = null;
    target.goodsDetailsLy = null;
    target.goodsDetailsCouponLy = null;
    target.goodsDetailsBottomRy = null;
    target.goodsDetailsShoppingTpc = null;
    target.goodsDetailsShoppingMoney = null;
    target.goodsDetailsShoppingMoneyDis = null;
    target.goodsDetailsShoppingSub = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    goodsDetailsLyView.setOnClickListener(null);
    goodsDetailsLyView = null;
    goodsDetailsShoppingSubView.setOnClickListener(null);
    goodsDetailsShoppingSubView = null;
    fyPostPhoneView.setOnClickListener(null);
    fyPostPhoneView = null;
    goodsDetailsShoppingView.setOnClickListener(null);
    goodsDetailsShoppingView = null;
    ryPostView.setOnClickListener(null);
    ryPostView = null;
  }
}
