/*
 * Binds the views of the goods delivery details screen to fields of MeGoodsDeliveryDetailsActivity
 * and routes four clicks to its onClick. The two-argument constructor looks up each view by id
 * under a source view, casts it to the field's type and stores it on the target, so the activity
 * can use those fields only after construction. Four views get debounced listeners that all call
 * the same target.onClick, which must tell them apart by view id. unbind undoes this once: it
 * clears every field it set and removes the listeners, and a second call throws.
 */
package com.telvonia.locallife.ui.me.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

/**
 * The binding holds the activity from construction until unbind, and through the listeners it
 * installs the views hold it too.
 */
public class MeGoodsDeliveryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null here is how unbind detects a
     * repeat call.
     */
    private MeGoodsDeliveryDetailsActivity target;

    /**
     * Each of these four fields keeps one clicked view so that unbind can remove its listener:
     * view2131231097 holds the cancel text view, view2131230939 the more-data layout,
     * view2131230876 the submit button and view2131231512 the back row.
     */
    private View view2131231097;
    private View view2131230876;
    private View view2131230939;
    private View view2131231512;

    @UiThread
    public MeGoodsDeliveryDetailsActivity_ViewBinding(MeGoodsDeliveryDetailsActivity target) {
        // Uses the window's decor view as the search root, so the whole activity layout is
        // searched; the content view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeGoodsDeliveryDetailsActivity_ViewBinding(final MeGoodsDeliveryDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when no view with that id exists under source or when it is
        // not of the given class; the quoted text names the field in that error message.
        target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tv_delivery_status, "field 'tvDeliveryStatus'", TextView.class);
        target.tvDeliveryReturnStatus = Utils.findRequiredViewAsType(source, R.id.tv_delivery_return_status, "field 'tvDeliveryReturnStatus'", TextView.class);
        target.tvDeliveryStatusMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_status_money, "field 'tvDeliveryStatusMoney'", TextView.class);
        target.ryDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ry_delivery_time, "field 'ryDeliveryTime'", RelativeLayout.class);
        target.ivDeliveryTime = Utils.findRequiredViewAsType(source, R.id.iv_delivery_time, "field 'ivDeliveryTime'", ImageView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.tvDeliveryRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_remaining_time, "field 'tvDeliveryRemainingTime'", TextView.class);
        // For clicked fields the view is fetched once untyped and then cast, so the same instance
        // serves both as the field and as the listener's owner.
        view = Utils.findRequiredView(source, R.id.tv_delivery_cancel, "field 'tvDeliveryCancel' and method 'onClick'");
        target.tvDeliveryCancel = Utils.castView(view, R.id.tv_delivery_cancel, "field 'tvDeliveryCancel'", TextView.class);
        view2131231097 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so the activity stays reachable from
                // this view until unbind removes the listener.
                target.onClick(p0);
            }
        });
        target.tvDeliveryAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_title, "field 'tvDeliveryAddressTitle'", TextView.class);
        target.ryDeliveryName = Utils.findRequiredViewAsType(source, R.id.ry_delivery_name, "field 'ryDeliveryName'", RelativeLayout.class);
        target.ryDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.ry_delivery_phone, "field 'ryDeliveryPhone'", RelativeLayout.class);
        target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
        target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tvDeliveryName'", TextView.class);
        target.tvDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_phone, "field 'tvDeliveryPhone'", TextView.class);
        target.rvDeliveryData = Utils.findRequiredViewAsType(source, R.id.rv_delivery_data, "field 'rvDeliveryData'", RecyclerView.class);
        // Same pattern as the cancel view: typed field plus a listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.ly_delivery_data_more, "field 'lyDeliveryDataMore' and method 'onClick'");
        target.lyDeliveryDataMore = Utils.castView(view, R.id.ly_delivery_data_more, "field 'lyDeliveryDataMore'", LinearLayout.class);
        view2131230939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDeliveryDataMore = Utils.findRequiredViewAsType(source, R.id.tv_delivery_data_more, "field 'tvDeliveryDataMore'", TextView.class);
        target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
        target.tvPackagingFee = Utils.findRequiredViewAsType(source, R.id.tv_packaging_fee, "field 'tvPackagingFee'", TextView.class);
        target.tvDeliveryCoupon = Utils.findRequiredViewAsType(source, R.id.tv_delivery_coupon, "field 'tvDeliveryCoupon'", TextView.class);
        target.tvDeliveryRemark = Utils.findRequiredViewAsType(source, R.id.tv_delivery_remark, "field 'tvDeliveryRemark'", TextView.class);
        target.tvDeliveryCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_create_time, "field 'tvDeliveryCreateTime'", TextView.class);
        target.tvDeliveryCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_coupon_money, "field 'tvDeliveryCouponMoney'", TextView.class);
        target.tvDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_money, "field 'tvDeliveryMoney'", TextView.class);
        target.tvDeliveryNumber = Utils.findRequiredViewAsType(source, R.id.tv_delivery_number, "field 'tvDeliveryNumber'", TextView.class);
        target.tvDeliveryPayTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_pay_time, "field 'tvDeliveryPayTime'", TextView.class);
        target.tvDeliveryPay = Utils.findRequiredViewAsType(source, R.id.tv_delivery_pay, "field 'tvDeliveryPay'", TextView.class);
        target.lyDeliveryOrderInformation = Utils.findRequiredViewAsType(source, R.id.ly_delivery_order_information, "field 'lyDeliveryOrderInformation'", LinearLayout.class);
        target.ryDeliveryBottom = Utils.findRequiredViewAsType(source, R.id.ry_delivery_bottom, "field 'ryDeliveryBottom'", RelativeLayout.class);
        // The submit button is bound the same way and shares the single onClick entry point with
        // the other clickable views.
        view = Utils.findRequiredView(source, R.id.bt_delivery_sub, "field 'btDeliverySub' and method 'onClick'");
        target.btDeliverySub = Utils.castView(view, R.id.bt_delivery_sub, "field 'btDeliverySub'", Button.class);
        view2131230876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This row has no field on the activity; only its listener is bound, and the view is still
        // kept so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.ry_confirm_back, "method 'onClick'");
        view2131231512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version so the fields and listeners below are
     * released.
     */
    @CallSuper
    @Override
    public void unbind() {
        MeGoodsDeliveryDetailsActivity target = this.target;
        // A second call throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later call fails at the check above.
        this.target = null;

        // Nulls exactly the fields set in the constructor, in the same order, so the activity
        // keeps no references to these views.
        target.tvDeliveryStatus = null;
        target.tvDeliveryReturnStatus = null;
        target.tvDeliveryStatusMoney = null;
        target.ryDeliveryTime = null;
        target.ivDeliveryTime = null;
        target.tvDeliveryTime = null;
        target.tvDeliveryRemainingTime = null;
        target.tvDeliveryCancel = null;
        target.tvDeliveryAddressTitle = null;
        target.ryDeliveryName = null;
        target.ryDeliveryPhone = null;
        target.tvDeliveryAddress = null;
        target.tvDeliveryName = null;
        target.tvDeliveryPhone = null;
        target.rvDeliveryData = null;
        target.lyDeliveryDataMore = null;
        target.tvDeliveryDataMore = null;
        target.tvDeliveryFee = null;
        target.tvPackagingFee = null;
        target.tvDeliveryCoupon = null;
        target.tvDeliveryRemark = null;
        target.tvDeliveryCreateTime = null;
        target.tvDeliveryCouponMoney = null;
        target.tvDeliveryMoney = null;
        target.tvDeliveryNumber = null;
        target.tvDeliveryPayTime = null;
        target.tvDeliveryPay = null;
        target.lyDeliveryOrderInformation = null;
        target.ryDeliveryBottom = null;
        target.btDeliverySub = null;

        // Listeners are removed and the stored views dropped; the back row needs this as well
        // because it has no field to clear.
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
        view2131230939.setOnClickListener(null);
        view2131230939 = null;
        view2131230876.setOnClickListener(null);
        view2131230876 = null;
        view2131231512.setOnClickListener(null);
        view2131231512 = null;
    }
}
