/*
 * Connects IntegralDetailActivity's annotated view fields and its two click targets to views found
 * under a root view, and reverses this in unbind. Each lookup throws an exception naming the field
 * or method when the id is missing from the layout. Both clicks pass through debouncing listeners
 * to the activity's single onClick. unbind may run only once, and it nulls the fields and detaches
 * the listeners.
 */
package com.telvonia.locallife.ui.home.integral.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bannerlibrary.BannerView;
import com.telvonia.locallife.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private IntegralDetailActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners.
     */
    private View ryPointsBackView;
    private View btLeasePointsSubView;

    @UiThread
    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
        // With no root given, the lookup starts from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text is used only in the error message when the view is absent or has another
        // type.
        target.bvLeasePoints = Utils.findRequiredViewAsType(source, R.id.bv_lease_points, "field 'bvLeasePoints'", BannerView.class);
        target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_title, "field 'tvPointTitle'", TextView.class);
        target.tvPointLimitBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_point_limit_buy_number, "field 'tvPointLimitBuyNumber'", TextView.class);
        target.tvPointsMoney = Utils.findRequiredViewAsType(source, R.id.tv_points_money, "field 'tvPointsMoney'", TextView.class);
        target.tvPointsDeposit = Utils.findRequiredViewAsType(source, R.id.tv_points_deposit, "field 'tvPointsDeposit'", TextView.class);
        target.tvPointAddress = Utils.findRequiredViewAsType(source, R.id.tv_point_address, "field 'tvPointAddress'", TextView.class);
        target.tvPointsDetails = Utils.findRequiredViewAsType(source, R.id.tv_points_details, "field 'tvPointsDetails'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ry_points_back, "method 'onClick'");
        ryPointsBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_lease_points_sub, "method 'onClick'");
        btLeasePointsSubView = view;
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
        IntegralDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call hits the exception
        // above.
        this.target = null;

        target.bvLeasePoints = null;
        target.tvPointTitle = null;
        target.tvPointLimitBuyNumber = null;
        target.tvPointsMoney = null;
        target.tvPointsDeposit = null;
        target.tvPointAddress = null;
        target.tvPointsDetails = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        ryPointsBackView.setOnClickListener(null);
        ryPointsBackView = null;
        btLeasePointsSubView.setOnClickListener(null);
        btLeasePointsSubView = null;
    }
}
