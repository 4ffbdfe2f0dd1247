/*
 * Binds the tab bar and pager of MeGoodsOrderActivity from its layout and routes clicks on the top
 * row to the activity's onClick through a debounced listener. unbind clears both fields and
 * detaches that listener, and throws if it is called again.
 */
package com.telvonia.locallife.ui.me.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.google.android.material.tabs.TabLayout;

public class MeGoodsOrderActivity_ViewBinding implements Unbinder {
    private MeGoodsOrderActivity target;

    /**
     * Kept only so that unbind can remove the listener from the top row, which has no field on the
     * activity.
     */
    private View view2131231512;

    @UiThread
    public MeGoodsOrderActivity_ViewBinding(MeGoodsOrderActivity target) {
        // Searches the whole window from its decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeGoodsOrderActivity_ViewBinding(final MeGoodsOrderActivity target, View source) {
        this.target = target;

        View view;
        target.meGoodsDetailsTy = Utils.findRequiredViewAsType(source, R.id.me_goods_details_ty, "field 'meGoodsDetailsTy'", TabLayout.class);
        target.meGoodsDetailsVp = Utils.findRequiredViewAsType(source, R.id.me_goods_details_vp, "field 'meGoodsDetailsVp'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.me_goods_details_top_ry, "method 'onClick'");
        view2131231512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MeGoodsOrderActivity target = this.target;
        // A second unbind call fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meGoodsDetailsTy = null;
        target.meGoodsDetailsVp = null;

        view2131231512.setOnClickListener(null);
        view2131231512 = null;
    }
}
