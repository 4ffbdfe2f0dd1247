/*
 * Connects HomeFragment to its layout. The constructor looks up each required view in source and
 * casts it into the matching fragment field. For nine clickable ids it installs a debouncing
 * listener that forwards to HomeFragment.onClick, and it keeps those nine views so their listeners
 * can be removed later. unbind nulls every bound field and listener and may run only once per
 * binding.
 */
package com.telvonia.locallife.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bannerlibrary.BannerView;
import com.telvonia.locallife.R;
import com.telvonia.locallife.view.AutoPollRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the binding is already
   * released.
   */
  private HomeFragment target;

  /**
   * The nine click targets, in binding order: av_home, flipper, ry_home_community, ly_home_goods,
   * home_lf, ly_home_av, ry_point_more, ll_service, fl_notice.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;

  /**
   * Each lookup throws when the id is missing from source, and the error message names the field
   * or method that needed it, so the layout must contain every id used here.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvHomeCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_home_community_name, "field 'tvHomeCommunityName'", TextView.class);
    target.bvHomeData = Utils.findRequiredViewAsType(source, R.id.bv_home_data, "field 'bvHomeData'", BannerView.class);
    target.tvHomeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_home_temperature, "field 'tvHomeTemperature'", TextView.class);
    target.tvHomeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_home_humidity, "field 'tvHomeHumidity'", TextView.class);
    target.tvHomePm = Utils.findRequiredViewAsType(source, R.id.tv_home_pm, "field 'tvHomePm'", TextView.class);
    target.rvHomeMoreBt = Utils.findRequiredViewAsType(source, R.id.rv_home_more_bt, "field 'rvHomeMoreBt'", RecyclerView.class);
    // av_home is both a field and a click target. It is found once as a plain View, cast into the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.av_home, "field 'avHome' and method 'onClick'");
    target.avHome = Utils.castView(view, R.id.av_home, "field 'avHome'", AutoPollRecyclerView.class);
    view1 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvHomeArticle = Utils.findRequiredViewAsType(source, R.id.rv_home_article, "field 'rvHomeArticle'", RecyclerView.class);
    target.rvHomeIntegral = Utils.findRequiredViewAsType(source, R.id.rv_home_integral, "field 'rvHomeIntegral'", RecyclerView.class);
    target.lyHome = Utils.findRequiredViewAsType(source, R.id.ly_home, "field 'lyHome'", LinearLayout.class);
    // The flipper, like av_home, is both stored in the fragment and wired to onClick.
    view = Utils.findRequiredView(source, R.id.flipper, "field 'mViewFlipper' and method 'onClick'");
    target.mViewFlipper = Utils.castView(view, R.id.flipper, "field 'mViewFlipper'", ViewFlipper.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUnReadNumTv = Utils.findRequiredViewAsType(source, R.id.tv_message_unread_main, "field 'mUnReadNumTv'", TextView.class);
    // The views from here on are bound only for clicks and have no fragment field. The viewN
    // fields are their only reference, and unbind uses them.
    view = Utils.findRequiredView(source, R.id.ry_home_community, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_home_goods, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_lf, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_home_av, "method 'onClick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_point_more, "method 'onClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_notice, "method 'onClick'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings. It must run before the fragment's views are discarded so the fragment
   * no longer points at dead views.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a failure partway through still marks the
    // binding as released.
    this.target = null;

    target.tvHomeCommunityName = null;
    target.bvHomeData = null;
    target.tvHomeTemperature = null;
    target.tvHomeHumidity = null;
    target.tvHomePm = null;
    target.rvHomeMoreBt = null;
    target.avHome = null;
    target.rvHomeArticle = null;
    target.rvHomeIntegral = null;
    target.lyHome = null;
    target.mViewFlipper = null;
    target.mUnReadNumTv = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, and the views themselves are then dropped.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
  }
}
