/*
 * Wires IntegralIncomeActivity to its layout: it looks up the tab bar and pager, and sends clicks
 * on the top bar view to the activity's onClick through a debounced listener. unbind clears these
 * references and may run only once.
 */
package com.telvonia.locallife.ui.home.integral.income;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.google.android.material.tabs.TabLayout;

public class IntegralIncomeActivity_ViewBinding implements Unbinder {
  private IntegralIncomeActivity target;

  /**
   * The view is kept so unbind can remove its click listener.
   */
  private View topRyView;

  @UiThread
  public IntegralIncomeActivity_ViewBinding(IntegralIncomeActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralIncomeActivity_ViewBinding(final IntegralIncomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of the wrong type, fails here and names the field in the message.
    target.meGoodsDetailsTy = Utils.findRequiredViewAsType(source, R.id.me_goods_details_ty, "field 'meGoodsDetailsTy'", TabLayout.class);
    target.meGoodsDetailsVp = Utils.findRequiredViewAsType(source, R.id.me_goods_details_vp, "field 'meGoodsDetailsVp'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.me_goods_details_top_ry, "method 'onClick'");
    topRyView = view;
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
    IntegralIncomeActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meGoodsDetailsTy = null;
    target.meGoodsDetailsVp = null;

    topRyView.setOnClickListener(null);
    topRyView = null;
  }
}
