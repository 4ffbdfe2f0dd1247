/*
 * Connects ConfirmLeaseGoodsActivity to its layout. The constructor fills nine of the activity's
 * view fields by id and sets debouncing click listeners on the submit button, back row and phone
 * area, each forwarding to the activity's onClick. unbind clears those fields, removes the three
 * listeners, and throws if called a second time.
 */
package com.telvonia.locallife.ui.dashboard.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.telvonia.locallife.view.RoundImageView;

public class ConfirmLeaseGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the guard in unbind checks this field to reject a second call.
   */
  private ConfirmLeaseGoodsActivity target;

  private View btLeaseConfirmSubView;

  /**
   * The back row and phone area are held only here, because this binding gives the activity no
   * field for them. unbind needs these references to remove their listeners.
   */
  private View ryLeaseConfirmBackView;

  private View fyLeaseConfirmPhoneView;

  /**
   * Searches the window's decor view. The layout must already be set, or the first required lookup
   * throws IllegalStateException.
   */
  @UiThread
  public ConfirmLeaseGoodsActivity_ViewBinding(ConfirmLeaseGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmLeaseGoodsActivity_ViewBinding(final ConfirmLeaseGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.lyConfirmGoods = Utils.findRequiredViewAsType(source, R.id.ly_confirm_goods, "field 'lyConfirmGoods'", LinearLayout.class);
    target.tvLeaseConfirmUnSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_lease_confirm_un_select_address, "field 'tvLeaseConfirmUnSelectAddress'", TextView.class);
    // The view with this id must be a RoundImageView or a subclass, or the type check throws.
    target.ivLeaseConfirm = Utils.findRequiredViewAsType(source, R.id.iv_lease_confirm, "field 'ivLeaseConfirm'", RoundImageView.class);
    target.tvLeaseConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_lease_confirm_title, "field 'tvLeaseConfirmTitle'", TextView.class);
    target.tvLeaseConfirmDes = Utils.findRequiredViewAsType(source, R.id.tv_lease_confirm_des, "field 'tvLeaseConfirmDes'", TextView.class);
    target.tvLeaseConfirmDeposit = Utils.findRequiredViewAsType(source, R.id.tv_lease_confirm_deposit, "field 'tvLeaseConfirmDeposit'", TextView.class);
    target.tvLeaseConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_lease_confirm_money, "field 'tvLeaseConfirmMoney'", TextView.class);
    target.tvLeaseConfirmIntro = Utils.findRequiredViewAsType(source, R.id.tv_lease_confirm_intro, "field 'tvLeaseConfirmIntro'", TextView.class);
    // The submit button is found once. It is type-checked as Button for the field, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_lease_confirm_sub, "field 'btLeaseConfirmSub' and method 'onClick'");
    target.btLeaseConfirmSub = Utils.castView(view, R.id.bt_lease_confirm_sub, "field 'btLeaseConfirmSub'", Button.class);
    btLeaseConfirmSubView = view;
    // Debouncing means a double tap on submit that lands before the listener resets reaches
    // onClick once, so it starts one order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a handler is bound here, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.ry_lease_confirm_back, "method 'onClick'");
    ryLeaseConfirmBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fy_lease_confirm_phone, "method 'onClick'");
    fyLeaseConfirmPhoneView = view;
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
    ConfirmLeaseGoodsActivity target = this.target;
    // A repeat call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call trips the guard above.
    this.target = null;

    target.lyConfirmGoods = null;
    target.tvLeaseConfirmUnSelectAddress = null;
    target.ivLeaseConfirm = null;
    target.tvLeaseConfirmTitle = null;
    target.tvLeaseConfirmDes = null;
    target.tvLeaseConfirmDeposit = null;
    target.tvLeaseConfirmMoney = null;
    target.tvLeaseConfirmIntro = null;
    target.btLeaseConfirmSub = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    btLeaseConfirmSubView.setOnClickListener(null);
    btLeaseConfirmSubView = null;
    ryLeaseConfirmBackView.setOnClickListener(null);
    ryLeaseConfirmBackView = null;
    fyLeaseConfirmPhoneView.setOnClickListener(null);
    fyLeaseConfirmPhoneView = null;
  }
}
