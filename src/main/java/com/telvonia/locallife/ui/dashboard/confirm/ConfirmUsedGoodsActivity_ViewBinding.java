/*
 * Connects ConfirmUsedGoodsActivity to its layout. The constructor looks up each annotated view
 * under a source view and stores it in the activity's field. It attaches click listeners that
 * forward to the activity's onClick for the back, phone, remark and submit views. The four clicked
 * views are also kept in this object's own fields so unbind can later detach their listeners.
 * unbind clears every field it set and may run only once per binding.
 */
package com.telvonia.locallife.ui.dashboard.confirm;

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

import com.telvonia.locallife.R;
import com.telvonia.locallife.view.RoundImageView;

public class ConfirmUsedGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private ConfirmUsedGoodsActivity target;

  /**
   * Held only so unbind can remove the click listener from the same view it was added to.
   */
  private View view2131231042;

  private View view2131231792;

  private View view2131231217;

  private View view2131231793;

  @UiThread
  public ConfirmUsedGoodsActivity_ViewBinding(ConfirmUsedGoodsActivity target) {
    // Uses the window's decor view as the search root, so it works only once the activity's
    // content view is set; before that the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmUsedGoodsActivity_ViewBinding(final ConfirmUsedGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type. A layout change that drops or retypes a view therefore fails here at bind time rather
    // than later.
    target.lyConfirmGoods = Utils.findRequiredViewAsType(source, R.id.ly_confirm_goods, "field 'lyConfirmGoods'", LinearLayout.class);
    target.tvUsedConfirmUnSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_used_confirm_un_select_address, "field 'tvUsedConfirmUnSelectAddress'", TextView.class);
    target.ivUsedConfirm = Utils.findRequiredViewAsType(source, R.id.iv_used_confirm, "field 'ivUsedConfirm'", RoundImageView.class);
    target.tvUsedConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_used_confirm_title, "field 'tvUsedConfirmTitle'", TextView.class);
    target.tvUsedConfirmDes = Utils.findRequiredViewAsType(source, R.id.tv_used_confirm_des, "field 'tvUsedConfirmDes'", TextView.class);
    target.tvUsedConfirmItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_used_confirm_item_money, "field 'tvUsedConfirmItemMoney'", TextView.class);
    // The remark row is both a field and clickable, so it is found once, cast to RelativeLayout,
    // and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.ry_used_confirm_remark, "field 'ryUsedConfirmRemark' and method 'onClick'");
    target.ryUsedConfirmRemark = Utils.castView(view, R.id.ry_used_confirm_remark, "field 'ryUsedConfirmRemark'", RelativeLayout.class);
    view2131231792 = view;
    // Every listener routes to the single onClick, which tells the views apart by id; the
    // debouncing base class filters rapid repeated taps before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUsedConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_used_confirm_money, "field 'tvUsedConfirmMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_used_confirm_sub, "field 'btUsedConfirmSub' and method 'onClick'");
    target.btUsedConfirmSub = Utils.castView(view, R.id.bt_used_confirm_sub, "field 'btUsedConfirmSub'", Button.class);
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.usedConfirmBottomRy = Utils.findRequiredViewAsType(source, R.id.used_confirm_bottom_ry, "field 'usedConfirmBottomRy'", RelativeLayout.class);
    // The back and phone views have no field in the activity, so they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.ry_used_confirm_back, "method 'onClick'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fy_used_confirm_phone, "method 'onClick'");
    view2131231042 = view;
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
    ConfirmUsedGoodsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyConfirmGoods = null;
    target.tvUsedConfirmUnSelectAddress = null;
    target.ivUsedConfirm = null;
    target.tvUsedConfirmTitle = null;
    target.tvUsedConfirmDes = null;
    target.tvUsedConfirmItemMoney = null;
    target.ryUsedConfirmRemark = null;
    target.tvUsedConfirmMoney = null;
    target.btUsedConfirmSub = null;
    target.usedConfirmBottomRy = null;

    // Removing the listeners drops each view's reference to the activity held by the anonymous
    // listeners.
    view2131231792.setOnClickListener(null);
    view2131231792 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
