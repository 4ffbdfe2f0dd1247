/*
 * Binds UsedGoodsActivity's header, tab bar, app bar, pager and both district toggles, and
 * connects five clickable views to its onClick through debouncing listeners. A view that is both a
 * field and a click target is looked up once, cast into the field, and kept in a private reference
 * so its listener can be detached. unbind nulls every bound field, clears every listener and
 * throws if it is called twice.
 */
package com.telvonia.locallife.ui.dashboard.used;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class UsedGoodsActivity_ViewBinding implements Unbinder {
    private UsedGoodsActivity target;

    private View ryPostView;

    private View thisDistrictView;

    private View neighborhoodView;

    private View fyPostCaveatView;

    private View fyPostPhoneView;

    @UiThread
    public UsedGoodsActivity_ViewBinding(UsedGoodsActivity target) {
        // Uses the decor view as the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsedGoodsActivity_ViewBinding(final UsedGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.tvPostName = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvPostName'", TextView.class);
        // The message names both the field and the method, so a missing view reports every member
        // that depends on it.
        view = Utils.findRequiredView(source, R.id.ry_post, "field 'ryPost' and method 'onClick'");
        // castView checks that the view already found is a RelativeLayout before storing it, so no
        // second lookup is needed.
        target.ryPost = Utils.castView(view, R.id.ry_post, "field 'ryPost'", RelativeLayout.class);
        ryPostView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
        // thread, has run. A quick double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.goodsDetailsTopRy = Utils.findRequiredViewAsType(source, R.id.goods_details_top_ry, "field 'goodsDetailsTopRy'", RelativeLayout.class);
        // The tab bar and the pager are bound before any click can arrive, and the activity's
        // initData and network callback both use them.
        target.goodsDetailsTy = Utils.findRequiredViewAsType(source, R.id.goods_details_ty, "field 'goodsDetailsTy'", TabLayout.class);
        target.goodsDetailsAy = Utils.findRequiredViewAsType(source, R.id.goods_details_ay, "field 'goodsDetailsAy'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.goods_details_this_district_tv, "field 'thisDistrictTv' and method 'onClick'");
        target.thisDistrictTv = Utils.castView(view, R.id.goods_details_this_district_tv, "field 'thisDistrictTv'", TextView.class);
        thisDistrictView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_details_neighborhood_tv, "field 'neighborhoodTv' and method 'onClick'");
        target.neighborhoodTv = Utils.castView(view, R.id.goods_details_neighborhood_tv, "field 'neighborhoodTv'", TextView.class);
        neighborhoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.goodsDetailsVp = Utils.findRequiredViewAsType(source, R.id.goods_details_vp, "field 'goodsDetailsVp'", ViewPager2.class);
        // fy_post_caveat and fy_post_phone have no field in the activity, so only the listener
        // references are kept for them.
        view = Utils.findRequiredView(source, R.id.fy_post_caveat, "method 'onClick'");
        fyPostCaveatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fy_post_phone, "method 'onClick'");
        fyPostPhoneView = view;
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
        UsedGoodsActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once, before any view reference is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPostName = null;
        target.ryPost = null;
        target.goodsDetailsTopRy = null;
        target.goodsDetailsTy = null;
        target.goodsDetailsAy = null;
        target.thisDistrictTv = null;
        target.neighborhoodTv = null;
        target.goodsDetailsVp = null;

        // Each anonymous listener captures the activity, so removing the listeners releases those
        // references along with the views.
        ryPostView.setOnClickListener(null);
        ryPostView = null;
        thisDistrictView.setOnClickListener(null);
        thisDistrictView = null;
        neighborhoodView.setOnClickListener(null);
        neighborhoodView = null;
        fyPostCaveatView.setOnClickListener(null);
        fyPostCaveatView = null;
        fyPostPhoneView.setOnClickListener(null);
        fyPostPhoneView = null;
    }
}
