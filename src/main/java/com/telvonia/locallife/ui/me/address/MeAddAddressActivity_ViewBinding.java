/*
 * Connects MeAddAddressActivity to its layout: it fills the activity's five form fields and routes
 * clicks on the title, the community row and the save button to its onClick. Each clickable view
 * is kept so unbind can remove its listener before the activity's fields and the target are
 * nulled. A second unbind throws.
 */
package com.telvonia.locallife.ui.me.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MeAddAddressActivity_ViewBinding implements Unbinder {
  private MeAddAddressActivity target;

  private View meAddressTitleView;

  private View meEditCommunityRyView;

  private View meEditAddressSaveView;

  @UiThread
  public MeAddAddressActivity_ViewBinding(MeAddAddressActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeAddAddressActivity_ViewBinding(final MeAddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.meEditName = Utils.findRequiredViewAsType(source, R.id.me_edit_name, "field 'meEditName'", EditText.class);
    target.meEditPhone = Utils.findRequiredViewAsType(source, R.id.me_edit_phone, "field 'meEditPhone'", EditText.class);
    target.meEditCommunity = Utils.findRequiredViewAsType(source, R.id.me_edit_community, "field 'meEditCommunity'", TextView.class);
    target.meEditAddress = Utils.findRequiredViewAsType(source, R.id.me_edit_address, "field 'meEditAddress'", EditText.class);
    target.meEditCb = Utils.findRequiredViewAsType(source, R.id.me_edit_cb, "field 'meEditCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.me_address_title, "method 'onClick'");
    meAddressTitleView = view;
    // Debounced, so a quick double tap on save reaches onClick once and sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_edit_community_ry, "method 'onClick'");
    meEditCommunityRyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_edit_address_save, "method 'onClick'");
    meEditAddressSaveView = view;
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
    MeAddAddressActivity target = this.target;
    // this.target is nulled right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meEditName = null;
    target.meEditPhone = null;
    target.meEditCommunity = null;
    target.meEditAddress = null;
    target.meEditCb = null;

    meAddressTitleView.setOnClickListener(null);
    meAddressTitleView = null;
    meEditCommunityRyView.setOnClickListener(null);
    meEditCommunityRyView = null;
    meEditAddressSaveView.setOnClickListener(null);
    meEditAddressSaveView = null;
  }
}
