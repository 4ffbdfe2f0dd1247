/*
 * Binds the coupon activity's tab strip and pager to their layout views by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.telvonia.locallife.ui.me.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.google.android.material.tabs.TabLayout;

public class MeCouponActivity_ViewBinding implements Unbinder {
    private MeCouponActivity target;

    @UiThread
    public MeCouponActivity_ViewBinding(MeCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeCouponActivity_ViewBinding(MeCouponActivity target, View source) {
        this.target = target;

        target.meCouponTy = Utils.findRequiredViewAsType(source, R.id.me_coupon_ty, "field 'meCouponTy'", TabLayout.class);
        target.meCouponVp = Utils.findRequiredViewAsType(source, R.id.me_coupon_vp, "field 'meCouponVp'", ViewPager2.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        MeCouponActivity target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.meCouponTy = null;
        target.meCouponVp = null;

    }
}
