/*
 * Binds MeHouseAddBuildingActivity's title, two input fields and photo view to its fields, and
 * routes clicks on the photo, back and submit views to its onClick. Lookups run under a root view,
 * by default the window's decor view. Each click goes through a debouncing listener. unbind nulls
 * the fields and detaches the listeners, and a second call throws.
 */
package com.telvonia.locallife.ui.me.house;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MeHouseAddBuildingActivity_ViewBinding implements Unbinder {
  private MeHouseAddBuildingActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View ivPicView;

  private View ryMeAddHouseView;

  private View btMeAddHouseView;

  @UiThread
  public MeHouseAddBuildingActivity_ViewBinding(MeHouseAddBuildingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHouseAddBuildingActivity_ViewBinding(final MeHouseAddBuildingActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here with the field name in the message.
    target.tvMeTitle = Utils.findRequiredViewAsType(source, R.id.me_house_add_building_tv, "field 'tvMeTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // iv_pic serves as both the mPicIv field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mPicIv' and method 'onClick'");
    target.mPicIv = Utils.castView(view, R.id.iv_pic, "field 'mPicIv'", ImageView.class);
    ivPicView = view;
    // A DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and submit views are bound only for clicks and have no fields in the activity.
    view = Utils.findRequiredView(source, R.id.ry_me_add_house, "method 'onClick'");
    ryMeAddHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_me_add_house, "method 'onClick'");
    btMeAddHouseView = view;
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
    MeHouseAddBuildingActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.mPicIv = null;

    // Detaching the listeners stops the views from keeping references to the activity after
    // unbinding.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ryMeAddHouseView.setOnClickListener(null);
    ryMeAddHouseView = null;
    btMeAddHouseView.setOnClickListener(null);
    btMeAddHouseView = null;
  }
}
