/*
 * Connects FacilityDetailActivity's @BindView fields and its onClick handler to views in the
 * activity's layout, and undoes that in unbind. The constructor finds each required view by id and
 * assigns the nine typed fields. It then attaches a DebouncingOnClickListener to five clickable
 * views, and each listener forwards to target.onClick, which switches on the view id. Those five
 * views are kept in the view7f… fields so unbind can detach exactly the listeners it set. unbind
 * may run only once; a second call throws.
 */
package com.telvonia.locallife.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class FacilityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which serves as the marker that bindings are already cleared.
     */
    private FacilityDetailActivity target;

    private View view7f090271;
    private View view7f090282;
    private View view7f090285;
    private View view7f090273;
    private View view7f09027b;

    @UiThread
    public FacilityDetailActivity_ViewBinding(FacilityDetailActivity target) {
        // Uses the window's decor view as the search root, so it must run after the layout is set;
        // otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FacilityDetailActivity_ViewBinding(final FacilityDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is absent or has a different type. The quoted
        // text names the field in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
        target.mDeviceTitleRl = Utils.findRequiredViewAsType(source, R.id.rl_facility_detail_title, "field 'mDeviceTitleRl'", RelativeLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_facility_detail_title, "field 'mLinearLayout'", LinearLayout.class);
        target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.iv_facility_detail_title, "field 'mTitleIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_facility_detail_name_content, "field 'mNameTv'", TextView.class);
        target.mDeviceIdTv = Utils.findRequiredViewAsType(source, R.id.tv_facility_detail_id_content, "field 'mDeviceIdTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_facility_detail_address_content, "field 'mAddressTv'", TextView.class);
        target.mUnbindDeviceRl = Utils.findRequiredViewAsType(source, R.id.rl_facility_detail_unbind_device, "field 'mUnbindDeviceRl'", RelativeLayout.class);
        target.mExitFamily = Utils.findRequiredViewAsType(source, R.id.rl_unbind_family, "field 'mExitFamily'", RelativeLayout.class);
        // The local view variable is reused for every click target. Each view is copied to its own
        // field because unbind needs the same instances.
        view = Utils.findRequiredView(source, R.id.rl_facility_detail_back, "method 'onClick'");
        view7f090271 = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive in rapid succession, so
        // a double tap opens one dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_facility_detail_family_unbind_device, "method 'onClick'");
        view7f090282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_facility_detail_unbind_device, "method 'onClick'");
        view7f090285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_facility_detail_member_admin, "method 'onClick'");
        view7f090273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_facility_detail_repair, "method 'onClick'");
        view7f09027b = view;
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
        // Copying target to a local and then nulling the field lets a repeated call hit the
        // exception instead of clearing twice.
        FacilityDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields releases its references to the layout's views after
        // unbinding.
        target.mTitleTv = null;
        target.mDeviceTitleRl = null;
        target.mLinearLayout = null;
        target.mTitleIv = null;
        target.mNameTv = null;
        target.mDeviceIdTv = null;
        target.mAddressTv = null;
        target.mUnbindDeviceRl = null;
        target.mExitFamily = null;

        // Each listener captures target, so the listener is removed before the view reference is
        // dropped.
        view7f090271.setOnClickListener((View.OnClickListener) null);
        view7f090271 = null;
        view7f090282.setOnClickListener((View.OnClickListener) null);
        view7f090282 = null;
        view7f090285.setOnClickListener((View.OnClickListener) null);
        view7f090285 = null;
        view7f090273.setOnClickListener((View.OnClickListener) null);
        view7f090273 = null;
        view7f09027b.setOnClickListener((View.OnClickListener) null);
        view7f09027b = null;
    }
}
