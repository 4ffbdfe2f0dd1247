/*
 * Wires ProductDetailsActivity to its layout. The constructor looks up seventeen views by resource
 * id and stores each in the activity's matching field with the expected widget type. It attaches a
 * debouncing click listener to six views, and each listener forwards the click to the activity's
 * single onclick method. Those six views are also kept in this object's own fields so unbind can
 * detach their listeners later. Binding needs the activity's content view to exist. Unbind may run
 * only once; it nulls the activity's view fields and removes the listeners that hold the activity.
 */
package com.telvonia.locallife.ui.dashboard.details;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.example.bannerlibrary.BannerView;
import com.telvonia.locallife.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProductDetailsActivity target;

  /**
   * The clickable views are retained only so unbind can remove their listeners. Each stays
   * non-null from the end of the constructor until unbind.
   */
  private View view7f08013f;

  private View view7f0801ea;

  private View view7f080204;

  private View view7f080201;

  private View view7f0803d6;

  private View view7f080416;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.bvGoodsProductDetailsData = Utils.findRequiredViewAsType(source, R.id.bv_goods_product_details_data, "field 'bvGoodsProductDetailsData'", BannerView.class);
    target.tvGoodsProductDetailsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_goods_product_details_discount, "field 'tvGoodsProductDetailsDiscount'", TextView.class);
    target.ryGoodsProductDetails = Utils.findRequiredViewAsType(source, R.id.ry_goods_product_details, "field 'ryGoodsProductDetails'", RelativeLayout.class);
    target.lyProductDetailsTime = Utils.findRequiredViewAsType(source, R.id.ly_product_details_time, "field 'lyProductDetailsTime'", LinearLayout.class);
    target.lyProductDetailsHour = Utils.findRequiredViewAsType(source, R.id.ly_product_details_hour, "field 'lyProductDetailsHour'", TextView.class);
    target.lyProductDetailsMinute = Utils.findRequiredViewAsType(source, R.id.ly_product_details_minute, "field 'lyProductDetailsMinute'", TextView.class);
    target.lyProductDetailsSecond = Utils.findRequiredViewAsType(source, R.id.ly_product_details_second, "field 'lyProductDetailsSecond'", TextView.class);
    target.tvProductDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_details_money, "field 'tvProductDetailsMoney'", TextView.class);
    target.tvProductDetailsDisMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_details_dis_money, "field 'tvProductDetailsDisMoney'", TextView.class);
    target.tvProductDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_details_title, "field 'tvProductDetailsTitle'", TextView.class);
    target.tvProductDetails = Utils.findRequiredViewAsType(source, R.id.tv_product_details, "field 'tvProductDetails'", TextView.class);
    // This button is both a bound field and a click target. It is found once as a plain View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.goods_details_shopping_sub, "field 'goodsDetailsShoppingSub' and method 'onclick'");
    target.goodsDetailsShoppingSub = Utils.castView(view, R.id.goods_details_shopping_sub, "field 'goodsDetailsShoppingSub'", Button.class);
    view7f080204 = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled. The anonymous class captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvProductDetailsTpc = Utils.findRequiredViewAsType(source, R.id.tv_product_details_tpc, "field 'tvProductDetailsTpc'", TextView.class);
    target.tvProductDetailsShoppingMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_details_shopping_money, "field 'tvProductDetailsShoppingMoney'", TextView.class);
    target.tvProductDetailsShoppingDis = Utils.findRequiredViewAsType(source, R.id.tv_product_details_shopping_dis, "field 'tvProductDetailsShoppingDis'", TextView.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.counttime, "field 'mCountdownView'", CountdownView.class);
    target.mDayLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_dayleft, "field 'mDayLeftTv'", TextView.class);
    // The remaining five clickable views have no field in the activity. They are only found, kept
    // and given a listener, so all six clicks reach one handler with the clicked view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.ry_goods_product_details_back, "method 'onclick'");
    view7f080416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fy_goods_product_details_phone, "method 'onclick'");
    view7f0801ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_product_details_add, "method 'onclick'");
    view7f08013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_details_shopping, "method 'onclick'");
    view7f080201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price_info, "method 'onclick'");
    view7f0803d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A cleared target means unbind already ran, and repeating it is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so the layout is no longer reachable through
    // the activity.
    target.bvGoodsProductDetailsData = null;
    target.tvGoodsProductDetailsDiscount = null;
    target.ryGoodsProductDetails = null;
    target.lyProductDetailsTime = null;
    target.lyProductDetailsHour = null;
    target.lyProductDetailsMinute = null;
    target.lyProductDetailsSecond = null;
    target.tvProductDetailsMoney = null;
    target.tvProductDetailsDisMoney = null;
    target.tvProductDetailsTitle = null;
    target.tvProductDetails = null;
    target.goodsDetailsShoppingSub = null;
    target.tvProductDetailsTpc = null;
    target.tvProductDetailsShoppingMoney = null;
    target.tvProductDetailsShoppingDis = null;
    target.mCountdownView = null;
    target.mDayLeftTv = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener.
    // The field is then nulled so this object holds no views either.
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
    view7f080416.setOnClickListener(null);
    view7f080416 = null;
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
    view7f08013f.setOnClickListener(null);
    view7f08013f = null;
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f0803d6.setOnClickListener(null);
    view7f0803d6 = null;
  }
}
