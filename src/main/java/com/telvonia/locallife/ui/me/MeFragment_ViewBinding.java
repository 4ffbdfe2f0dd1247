/*
 * Connects MeFragment to its inflated layout. The constructor looks up the four views the fragment
 * keeps in fields and attaches a click listener to each of the twelve views whose ids appear in
 * MeFragment.onClick; every listener forwards to that one method. Each clickable view is held in
 * its own field so that unbind can detach its listener, after which unbind nulls the fragment's
 * view fields and the binding's target. A binding can be unbound once; a second call throws.
 */
package com.telvonia.locallife.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and clicks. unbind sets it to null, and that null is what
   * marks the binding as cleared.
   */
  private MeFragment target;

  /**
   * Kept only so unbind can remove the avatar's click listener; the other View fields below follow
   * the same pattern.
   */
  private View meAvatarView;

  private View lyNameView;

  private View signInView;

  private View lyMeGoodsView;

  private View lyMeIdleView;

  private View lyMeLeaseView;

  private View meCouponView;

  private View meAddressView;

  private View ryMeCommunityView;

  private View ryMeHouseView;

  private View ryMeSettingView;

  private View meShopView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the layout
    // lacks the id, so a renamed id fails when the fragment is bound rather than later on a click.
    // The avatar is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.me_avatar, "field 'meAvatar' and method 'onClick'");
    target.meAvatar = Utils.castView(view, R.id.me_avatar, "field 'meAvatar'", ImageView.class);
    meAvatarView = view;
    // DebouncingOnClickListener ignores a further click that arrives right after one it has just
    // passed on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment reads these three views but has no click handler for them, so they are looked
    // up by type and no View is stored for unbind.
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    target.meIntegral = Utils.findRequiredViewAsType(source, R.id.me_integral, "field 'meIntegral'", TextView.class);
    target.lyMe = Utils.findRequiredViewAsType(source, R.id.ly_me, "field 'lyMe'", LinearLayout.class);
    // ly_name has no field in the fragment. It is bound only for its click, which onClick handles
    // together with me_avatar.
    view = Utils.findRequiredView(source, R.id.ly_name, "method 'onClick'");
    lyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_sign_in, "method 'onClick'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_me_goods, "method 'onClick'");
    lyMeGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_me_idle, "method 'onClick'");
    lyMeIdleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_me_lease, "method 'onClick'");
    lyMeLeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_coupon_ry, "method 'onClick'");
    meCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_address_ry, "method 'onClick'");
    meAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_me_community, "method 'onClick'");
    ryMeCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_me_house, "method 'onClick'");
    ryMeHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_me_setting, "method 'onClick'");
    ryMeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_shop, "method 'onClick'");
    meShopView = view;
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
    MeFragment target = this.target;
    // target is nulled just below, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on, so the fragment must not touch these fields after unbind.
    target.meAvatar = null;
    target.meName = null;
    target.meIntegral = null;
    target.lyMe = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the anonymous listeners that hold the fragment.
    meAvatarView.setOnClickListener(null);
    meAvatarView = null;
    lyNameView.setOnClickListener(null);
    lyNameView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    lyMeGoodsView.setOnClickListener(null);
    lyMeGoodsView = null;
    lyMeIdleView.setOnClickListener(null);
    lyMeIdleView = null;
    lyMeLeaseView.setOnClickListener(null);
    lyMeLeaseView = null;
    meCouponView.setOnClickListener(null);
    meCouponView = null;
    meAddressView.setOnClickListener(null);
    meAddressView = null;
    ryMeCommunityView.setOnClickListener(null);
    ryMeCommunityView = null;
    ryMeHouseView.setOnClickListener(null);
    ryMeHouseView = null;
    ryMeSettingView.setOnClickListener(null);
    ryMeSettingView = null;
    meShopView.setOnClickListener(null);
    meShopView = null;
  }
}
