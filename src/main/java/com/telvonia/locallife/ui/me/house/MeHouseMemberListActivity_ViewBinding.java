/*
 * Connects the member-list activity's address TextView and RecyclerView fields to views in its
 * layout, and sends clicks on the add-house and add-member views to the activity's onClick. The
 * constructor must run after the layout has been set, because every lookup is required and fails
 * when a view is absent. unbind clears the fields and removes both listeners, and it may be called
 * only once.
 */
package com.telvonia.locallife.ui.me.house;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MeHouseMemberListActivity_ViewBinding implements Unbinder {
  private MeHouseMemberListActivity target;

  /**
   * Kept only so unbind can remove the listener from the add-house view.
   */
  private View view7f0901ae;

  private View view7f0900bc;

  @UiThread
  public MeHouseMemberListActivity_ViewBinding(MeHouseMemberListActivity target) {
    // Searches the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHouseMemberListActivity_ViewBinding(final MeHouseMemberListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_me_house_address, "field 'tvAddress'", TextView.class);
    target.rvMe = Utils.findRequiredViewAsType(source, R.id.rv_me_house_member_list, "field 'rvMe'", RecyclerView.class);
    // The description string only fills the error raised when this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ry_me_add_house, "method 'onClick'");
    view7f0901ae = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so one
    // tap cannot reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_me_add_house_member, "method 'onClick'");
    view7f0900bc = view;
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
    MeHouseMemberListActivity target = this.target;
    // A second call fails here and never reaches the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.rvMe = null;

    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
