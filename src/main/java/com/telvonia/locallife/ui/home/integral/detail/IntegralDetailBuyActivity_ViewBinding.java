/*
 * Connects IntegralDetailBuyActivity's eight annotated view fields and four click targets to views
 * found under a root view, and clears them again in unbind. Back, minus, plus and submit all
 * forward through debouncing listeners to the same onClick, which branches on the view id. A
 * missing id or a view of the wrong type throws while binding, and unbind throws if called after
 * the bindings are gone.
 */
package com.telvonia.locallife.ui.home.integral.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.telvonia.locallife.view.RoundImageView;

public class IntegralDetailBuyActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, and the check in unbind relies on that.
     */
    private IntegralDetailBuyActivity target;

    /**
     * Each clickable view is held so unbind can remove its listener; these references are dropped
     * there too.
     */
    private View ryLeaseConfirmBackView;
    private View ivIntegralBuySubView;
    private View ivIntegralBuyAddView;
    private View btIntegralBuySubView;

    @UiThread
    public IntegralDetailBuyActivity_ViewBinding(IntegralDetailBuyActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so the
        // content layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDetailBuyActivity_ViewBinding(final IntegralDetailBuyActivity target, View source) {
        this.target = target;

        View view;
        target.ivIntegralBuyConfirm = Utils.findRequiredViewAsType(source, R.id.iv_integral_buy_confirm, "field 'ivIntegralBuyConfirm'", RoundImageView.class);
        target.tvIntegralBuyConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_buy_confirm_title, "field 'tvIntegralBuyConfirmTitle'", TextView.class);
        target.tvIntegralBuyConfirmDes = Utils.findRequiredViewAsType(source, R.id.tv_integral_buy_confirm_des, "field 'tvIntegralBuyConfirmDes'", TextView.class);
        // This field is declared as a plain View, so the untyped lookup is used and no type check
        // happens.
        target.icIntegralBuyLine = Utils.findRequiredView(source, R.id.ic_integral_buy_line, "field 'icIntegralBuyLine'");
        target.ryIntegralBuyNum = Utils.findRequiredViewAsType(source, R.id.ry_integral_buy_num, "field 'ryIntegralBuyNum'", RelativeLayout.class);
        target.tvIntegralBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_buy_count, "field 'tvIntegralBuyCount'", TextView.class);
        target.tvIntegralBuyAddress = Utils.findRequiredViewAsType(source, R.id.tv_integral_buy_address, "field 'tvIntegralBuyAddress'", TextView.class);
        target.tvIntegralBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_buy_money, "field 'tvIntegralBuyMoney'", TextView.class);
        // The description names the handler method and appears in the exception when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.ry_lease_confirm_back, "method 'onClick'");
        ryLeaseConfirmBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_integral_buy_sub, "method 'onClick'");
        ivIntegralBuySubView = view;
        // Rapid taps on minus or plus are filtered by the debouncing listener, so a fast double
        // tap may change count only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_integral_buy_add, "method 'onClick'");
        ivIntegralBuyAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_integral_buy_sub, "method 'onClick'");
        btIntegralBuySubView = view;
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
        IntegralDetailBuyActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIntegralBuyConfirm = null;
        target.tvIntegralBuyConfirmTitle = null;
        target.tvIntegralBuyConfirmDes = null;
        target.icIntegralBuyLine = null;
        target.ryIntegralBuyNum = null;
        target.tvIntegralBuyCount = null;
        target.tvIntegralBuyAddress = null;
        target.tvIntegralBuyMoney = null;

        // Listeners are cleared before the view references are dropped, since the listeners hold
        // the target.
        ryLeaseConfirmBackView.setOnClickListener(null);
        ryLeaseConfirmBackView = null;
        ivIntegralBuySubView.setOnClickListener(null);
        ivIntegralBuySubView = null;
        ivIntegralBuyAddView.setOnClickListener(null);
        ivIntegralBuyAddView = null;
        btIntegralBuySubView.setOnClickListener(null);
        btIntegralBuySubView = null;
    }
}
