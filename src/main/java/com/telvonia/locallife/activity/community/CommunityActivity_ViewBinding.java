/*
 * Binds CommunityActivity's six view fields from the layout, and wires the back and city rows to
 * its onViewClicked through debouncing click listeners. unbind undoes both: it nulls the fields,
 * removes the two listeners and drops the stored row views, and it throws if called a second time.
 */
package com.telvonia.locallife.activity.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.refreshlibrary.SmartRefreshLayout;
import com.telvonia.locallife.R;

public class CommunityActivity_ViewBinding implements Unbinder {
    private CommunityActivity target;

    /**
     * The two rows are kept so that unbind can remove their click listeners.
     */
    private View view7f0802d1;
    private View view7f0802d2;

    @UiThread
    public CommunityActivity_ViewBinding(CommunityActivity target) {
        // The default source is the window's decor view, so ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.tvCommunityCityName = Utils.findRequiredViewAsType(source, R.id.tv_community_city_name, "field 'tvCommunityCityName'", TextView.class);
        target.etCommunityName = Utils.findRequiredViewAsType(source, R.id.et_community_name, "field 'etCommunityName'", EditText.class);
        target.srlCommunity = Utils.findRequiredViewAsType(source, R.id.srl_community, "field 'srlCommunity'", SmartRefreshLayout.class);
        target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", RecyclerView.class);
        target.tvCommunityCityPoint = Utils.findRequiredViewAsType(source, R.id.tv_community_city_point, "field 'tvCommunityCityPoint'", TextView.class);
        target.tvCommunityPoint = Utils.findRequiredViewAsType(source, R.id.tv_community_point, "field 'tvCommunityPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_community_back, "method 'onViewClicked'");
        view7f0802d1 = view;
        // DebouncingOnClickListener drops clicks that follow too soon after one it has handled, so
        // a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_community_city, "method 'onViewClicked'");
        view7f0802d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityActivity target = this.target;
        // A second unbind finds target null and fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommunityCityName = null;
        target.etCommunityName = null;
        target.srlCommunity = null;
        target.rvCommunity = null;
        target.tvCommunityCityPoint = null;
        target.tvCommunityPoint = null;

        // Removing the listeners releases the anonymous classes that hold on to target.
        view7f0802d1.setOnClickListener(null);
        view7f0802d1 = null;
        view7f0802d2.setOnClickListener(null);
        view7f0802d2 = null;
    }
}
