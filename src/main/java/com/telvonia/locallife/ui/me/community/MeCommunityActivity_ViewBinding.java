/*
 * Wires MeCommunityActivity to its layout for ButterKnife. It stores the community list view into
 * the activity's field and forwards taps on the back and add views to the activity's onClick.
 * unbind reverses every step and can run only once.
 */
package com.telvonia.locallife.ui.me.community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MeCommunityActivity_ViewBinding implements Unbinder {
    private MeCommunityActivity target;

    private View ryMeCommunityView;
    private View meCommunityAddView;

    @UiThread
    public MeCommunityActivity_ViewBinding(MeCommunityActivity target) {
        // The decor view covers the whole window, so ids anywhere in the content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeCommunityActivity_ViewBinding(final MeCommunityActivity target, View source) {
        this.target = target;
        View view;

        // Each lookup fails with the given description if the id is not in the layout, so a
        // renamed id breaks at bind time rather than later.
        target.rvMeCommunity = Utils.findRequiredViewAsType(source, R.id.rv_me_community, "field 'rvMeCommunity'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ry_me_community, "method 'onClick'");
        ryMeCommunityView = view;
        // Debouncing drops a click that follows too quickly after one just handled, so a double
        // tap on add opens CommunityActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_community_add, "method 'onClick'");
        meCommunityAddView = view;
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
        MeCommunityActivity target = this.target;
        // Throws on a second call; target is cleared right after the check so that a repeat call
        // is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMeCommunity = null;

        // Removing the listeners and nulling the fields leaves no path from these views back to
        // the activity.
        ryMeCommunityView.setOnClickListener(null);
        ryMeCommunityView = null;
        meCommunityAddView.setOnClickListener(null);
        meCommunityAddView = null;
    }
}
