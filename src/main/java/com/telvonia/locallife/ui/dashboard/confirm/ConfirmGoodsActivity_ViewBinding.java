/*
 * Connects a ConfirmGoodsActivity to its layout. The constructor looks up each view by id in a
 * source view tree, stores it in one of the activity's fields, and attaches debouncing click
 * listeners that all forward to the activity's single onClick. Views that only need a click
 * handler are kept in this object's own fields, because this binding never stores them in the
 * activity, and unbind uses those fields to detach the listeners. The constructor must run before
 * the activity reads its bound fields. unbind then clears every field the constructor set and may
 * run only once.
 */
package com.telvonia.locallife.ui.dashboard.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class ConfirmGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ConfirmGoodsActivity target;

  /**
   * Each of these nine fields holds a view with a click listener, so that unbind can reach it and
   * remove the listener.
   */
  private View lyConfirmGoodsTimeView;

  private View btConfirmGoodsSubView;

  private View ryConfirmGoodsSelectInfoView;

  /**
   * From here to ryConfirmBackView, the views are bound only for clicks and are never assigned to
   * an activity field, so these references are the only handle unbind has on them.
   */
  private View tvConfirmGoodsMeView;

  private View tvConfirmGoodsGoView;

  private View lyConfirmGoodsDataMoreView;

  private View ryConfirmGoodsRemarkView;

  private View lyConfirmGoodsCouponView;

  private View ryConfirmBackView;

  /**
   * Searches the activity's window decor view. The layout must already be set on the window, or
   * the first required lookup throws.
   */
  @UiThread
  public ConfirmGoodsActivity_ViewBinding(ConfirmGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType and findRequiredView throw IllegalStateException when an id is missing
   * under source. The quoted description names the field or method in that error. castView throws
   * when the found view is not of the declared class.
   */
  @UiThread
  public ConfirmGoodsActivity_ViewBinding(final ConfirmGoodsActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs a click listener, whether or not it
    // also fills a field.
    View view;
    target.lyConfirmGoods = Utils.findRequiredViewAsType(source, R.id.ly_confirm_goods, "field 'lyConfirmGoods'", LinearLayout.class);
    target.lyConfirmGoodsTop = Utils.findRequiredViewAsType(source, R.id.ly_confirm_goods_top, "field 'lyConfirmGoodsTop'", LinearLayout.class);
    target.lyConfirmGoodsMe = Utils.findRequiredViewAsType(source, R.id.ly_confirm_goods_me, "field 'lyConfirmGoodsMe'", LinearLayout.class);
    target.ivConfirmGoodsAddress = Utils.findRequiredViewAsType(source, R.id.iv_confirm_goods_address, "field 'ivConfirmGoodsAddress'", TextView.class);
    target.tvConfirmGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_address, "field 'tvConfirmGoodsAddress'", TextView.class);
    target.tvConfirmGoodsInfoName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_info_name, "field 'tvConfirmGoodsInfoName'", TextView.class);
    target.tvConfirmGoodsInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_info_phone, "field 'tvConfirmGoodsInfoPhone'", TextView.class);
    // When a view needs both a field and a handler, the lookup is split into steps.
    // findRequiredView returns the raw View, castView checks its type before it is assigned to the
    // field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ly_confirm_goods_time, "field 'lyConfirmGoodsTime' and method 'onClick'");
    target.lyConfirmGoodsTime = Utils.castView(view, R.id.ly_confirm_goods_time, "field 'lyConfirmGoodsTime'", LinearLayout.class);
    lyConfirmGoodsTimeView = view;
    // Every listener calls the same target.onClick, so onClick must tell the sources apart by view
    // id. DebouncingOnClickListener drops a repeat click that arrives before its reset runs on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvConfirmGoodsData = Utils.findRequiredViewAsType(source, R.id.rv_confirm_goods_data, "field 'rvConfirmGoodsData'", RecyclerView.class);
    target.tvConfirmGoodsDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_delivery_fee, "field 'tvConfirmGoodsDeliveryFee'", TextView.class);
    target.tvConfirmGoodsPackagingFee = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_packaging_fee, "field 'tvConfirmGoodsPackagingFee'", TextView.class);
    target.tvConfirmGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_money, "field 'tvConfirmGoodsMoney'", TextView.class);
    target.tvConfirmGoodsDisMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_dis_money, "field 'tvConfirmGoodsDisMoney'", TextView.class);
    // The submit button is both a field and a click source. Its type is checked as Button.
    view = Utils.findRequiredView(source, R.id.bt_confirm_goods_sub, "field 'btConfirmGoodsSub' and method 'onClick'");
    target.btConfirmGoodsSub = Utils.castView(view, R.id.bt_confirm_goods_sub, "field 'btConfirmGoodsSub'", Button.class);
    btConfirmGoodsSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConfirmGoodsDataMore = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_data_more, "field 'tvConfirmGoodsDataMore'", TextView.class);
    target.tvConfirmGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_time, "field 'tvConfirmGoodsTime'", TextView.class);
    target.rbConfirmGoodsSelectLf = Utils.findRequiredViewAsType(source, R.id.rb_confirm_goods_select_lf, "field 'rbConfirmGoodsSelectLf'", RadioButton.class);
    target.rbConfirmGoodsSelectGo = Utils.findRequiredViewAsType(source, R.id.rb_confirm_goods_select_go, "field 'rbConfirmGoodsSelectGo'", RadioButton.class);
    target.tvConfirmGoodsCoupon = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_coupon, "field 'tvConfirmGoodsCoupon'", TextView.class);
    target.ryConfirmGoodsSelectAddress = Utils.findRequiredViewAsType(source, R.id.ry_confirm_goods_select_address, "field 'ryConfirmGoodsSelectAddress'", LinearLayout.class);
    // Of the select rows, only the select-info row gets a click handler. The select-address and
    // select-time rows are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.ry_confirm_goods_select_info, "field 'ryConfirmGoodsSelectInfo' and method 'onClick'");
    target.ryConfirmGoodsSelectInfo = Utils.castView(view, R.id.ry_confirm_goods_select_info, "field 'ryConfirmGoodsSelectInfo'", RelativeLayout.class);
    ryConfirmGoodsSelectInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ryConfirmGoodsSelectTime = Utils.findRequiredViewAsType(source, R.id.ry_confirm_goods_select_time, "field 'ryConfirmGoodsSelectTime'", RelativeLayout.class);
    target.lvConfirmGoodsSelect = Utils.findRequiredViewAsType(source, R.id.lv_confirm_goods_select, "field 'lvConfirmGoodsSelect'", LinearLayout.class);
    target.ryConfirmGoodsUnSelectAddress = Utils.findRequiredViewAsType(source, R.id.ry_confirm_goods_un_select_address, "field 'ryConfirmGoodsUnSelectAddress'", RelativeLayout.class);
    target.ryConfirmGoodsUnSelectInfo = Utils.findRequiredViewAsType(source, R.id.ry_confirm_goods_un_select_info, "field 'ryConfirmGoodsUnSelectInfo'", LinearLayout.class);
    target.tvConfirmGoodsUnSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_un_select_address, "field 'tvConfirmGoodsUnSelectAddress'", TextView.class);
    target.ckConfirmGoodsUnSelectInfo = Utils.findRequiredViewAsType(source, R.id.ck_confirm_goods_un_select_info, "field 'ckConfirmGoodsUnSelectInfo'", CheckBox.class);
    target.tvConfirmGoodsUnSelectInfo = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_un_select_info, "field 'tvConfirmGoodsUnSelectInfo'", TextView.class);
    target.tvConfirmGoodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_remark, "field 'tvConfirmGoodsRemark'", TextView.class);
    // From here on, views are looked up only for their click handler. The description names just
    // the method, and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_confirm_goods_me, "method 'onClick'");
    tvConfirmGoodsMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_goods_go, "method 'onClick'");
    tvConfirmGoodsGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_confirm_goods_data_more, "method 'onClick'");
    lyConfirmGoodsDataMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_confirm_goods_remark, "method 'onClick'");
    ryConfirmGoodsRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_confirm_goods_coupon, "method 'onClick'");
    lyConfirmGoodsCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row is the last listener bound. Its click also goes through onClick, so closing the
    // page is decided there.
    view = Utils.findRequiredView(source, R.id.ry_confirm_back, "method 'onClick'");
    ryConfirmBackView = view;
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
    ConfirmGoodsActivity target = this.target;
    // A second call fails here instead of running the clearing steps again on a binding that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's view fields lets those views be released with the layout. Any use of
    // these fields after unbind throws NullPointerException.
    target.lyConfirmGoods = null;
    target.lyConfirmGoodsTop = null;
    target.lyConfirmGoodsMe = null;
    target.ivConfirmGoodsAddress = null;
    target.tvConfirmGoodsAddress = null;
    target.tvConfirmGoodsInfoName = null;
    target.tvConfirmGoodsInfoPhone = null;
    target.lyConfirmGoodsTime = null;
    target.rvConfirmGoodsData = null;
    target.tvConfirmGoodsDeliveryFee = null;
    target.tvConfirmGoodsPackagingFee = null;
    target.tvConfirmGoodsMoney = null;
    target.tvConfirmGoodsDisMoney = null;
    target.btConfirmGoodsSub = null;
    target.tvConfirmGoodsDataMore = null;
    target.tvConfirmGoodsTime = null;
    target.rbConfirmGoodsSelectLf = null;
    target.rbConfirmGoodsSelectGo = null;
    target.tvConfirmGoodsCoupon = null;
    target.ryConfirmGoodsSelectAddress = null;
    target.ryConfirmGoodsSelectInfo = null;
    target.ryConfirmGoodsSelectTime = null;
    target.lvConfirmGoodsSelect = null;
    target.ryConfirmGoodsUnSelectAddress = null;
    target.ryConfirmGoodsUnSelectInfo = null;
    target.tvConfirmGoodsUnSelectAddress = null;
    target.ckConfirmGoodsUnSelectInfo = null;
    target.tvConfirmGoodsUnSelectInfo = null;
    target.tvConfirmGoodsRemark = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity. The stored reference is then dropped as well.
    lyConfirmGoodsTimeView.setOnClickListener(null);
    lyConfirmGoodsTimeView = null;
    btConfirmGoodsSubView.setOnClickListener(null);
    btConfirmGoodsSubView = null;
    ryConfirmGoodsSelectInfoView.setOnClickListener(null);
    ryConfirmGoodsSelectInfoView = null;
    tvConfirmGoodsMeView.setOnClickListener(null);
    tvConfirmGoodsMeView = null;
    tvConfirmGoodsGoView.setOnClickListener(null);
    tvConfirmGoodsGoView = null;
    lyConfirmGoodsDataMoreView.setOnClickListener(null);
    lyConfirmGoodsDataMoreView = null;
    ryConfirmGoodsRemarkView.setOnClickListener(null);
    ryConfirmGoodsRemarkView = null;
    lyConfirmGoodsCouponView.setOnClickListener(null);
    lyConfirmGoodsCouponView = null;
    ryConfirmBackView.setOnClickListener(null);
    ryConfirmBackView = null;
  }
}
