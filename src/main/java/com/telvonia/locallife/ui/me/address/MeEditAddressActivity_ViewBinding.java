/*
 * Connects MeEditAddressActivity to its layout: the constructor finds the five form views and
 * stores them in the activity's fields, then gives each of the four clickable views a debouncing
 * listener that forwards to the activity's onClick. Each lookup throws if its view is missing, so
 * the layout must contain all nine ids. unbind reverses this once: it nulls the form fields,
 * removes the four listeners and drops the view references, and a second call throws.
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

public class MeEditAddressActivity_ViewBinding implements Unbinder {
  private MeEditAddressActivity target;

  private View view7f080305;

  private View view7f080302;

  private View view7f080313;

  private View view7f08030f;

  @UiThread
  public MeEditAddressActivity_ViewBinding(MeEditAddressActivity target) {
    // The decor view is the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeEditAddressActivity_ViewBinding(final MeEditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.meEditName = Utils.findRequiredViewAsType(source, R.id.me_edit_name, "field 'meEditName'", EditText.class);
    target.meEditPhone = Utils.findRequiredViewAsType(source, R.id.me_edit_phone, "field 'meEditPhone'", EditText.class);
    target.meEditCommunity = Utils.findRequiredViewAsType(source, R.id.me_edit_community, "field 'meEditCommunity'", TextView.class);
    target.meEditAddress = Utils.findRequiredViewAsType(source, R.id.me_edit_address, "field 'meEditAddress'", EditText.class);
    target.meEditCb = Utils.findRequiredViewAsType(source, R.id.me_edit_cb, "field 'meEditCb'", CheckBox.class);
    // Every clickable view funnels into the single onClick, which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.me_address_title, "method 'onClick'");
    view7f080305 = view;
    // Debouncing ignores a further click until the main thread has moved past the one just
    // handled, so one quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_address_iv, "method 'onClick'");
    view7f080302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_edit_community_ry, "method 'onClick'");
    view7f080313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_edit_address_save, "method 'onClick'");
    view7f08030f = view;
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
    MeEditAddressActivity target = this.target;
    // Guards against unbinding twice, since every reference below is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meEditName = null;
    target.meEditPhone = null;
    target.meEditCommunity = null;
    target.meEditAddress = null;
    target.meEditCb = null;

    // Listeners are removed so the views no longer hold this binding and, through it, the
    // activity.
    view7f080305.setOnClickListener(null);
    view7f080305 = null;
    view7f080302.setOnClickListener(null);
    view7f080302 = null;
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
    view7f08030f.setOnClickListener(null);
    view7f08030f = null;
  }
}
