/*
 * Connects MeHouseAddMemberActivity to its layout. The constructor looks up each required view
 * under source, casts it into the activity's field, and attaches click listeners that all forward
 * to the activity's single onClick. unbind reverses this by clearing the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.telvonia.locallife.ui.me.house;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.telvonia.locallife.R;

public class MeHouseAddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private MeHouseAddMemberActivity target;

  /**
   * These view references are kept only so unbind can detach the click listeners set on them.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View mPicIvView;

  private View ryMeAddHouseView;

  private View btMeAddMemberView;

  @UiThread
  public MeHouseAddMemberActivity_ViewBinding(MeHouseAddMemberActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHouseAddMemberActivity_ViewBinding(final MeHouseAddMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.lyLab = Utils.findRequiredViewAsType(source, R.id.ly_lab, "field 'lyLab'", LinearLayout.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.lyData = Utils.findRequiredViewAsType(source, R.id.ly_data, "field 'lyData'", LinearLayout.class);
    // Views that are both fields and click targets are found once, cast for the field, then given
    // a listener. A missing view, or one of the wrong type, fails here with the quoted description
    // in the error.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // DebouncingOnClickListener drops a click that follows too soon after another handled click,
    // which limits repeated submits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mPicIv' and method 'onClick'");
    target.mPicIv = Utils.castView(view, R.id.iv_pic, "field 'mPicIv'", ImageView.class);
    mPicIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIdNumberEt = Utils.findRequiredViewAsType(source, R.id.et_idnumber, "field 'mIdNumberEt'", TextView.class);
    // The back row and the submit button have no matching field, so they are bound for clicks
    // only.
    view = Utils.findRequiredView(source, R.id.ry_me_add_house, "method 'onClick'");
    ryMeAddHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_me_add_member, "method 'onClick'");
    btMeAddMemberView = view;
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
    MeHouseAddMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are set to null so the activity no longer holds its views after
    // unbinding.
    target.etName = null;
    target.etPhone = null;
    target.lyLab = null;
    target.labelsView = null;
    target.lyData = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.mPicIv = null;
    target.mIdNumberEt = null;

    // Each stored view has its listener removed before its reference is dropped, because those
    // listeners still point at the target activity.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    mPicIvView.setOnClickListener(null);
    mPicIvView = null;
    ryMeAddHouseView.setOnClickListener(null);
    ryMeAddHouseView = null;
    btMeAddMemberView.setOnClickListener(null);
    btMeAddMemberView = null;
  }
}
