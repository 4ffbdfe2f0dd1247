/*
 * Binds InfoDescActivity's two text views and its back icon from a root view. Back-icon clicks go
 * through a debouncing listener to the activity's onClick, and unbind undoes every binding.
 */
package com.telvonia.locallife.ui.dashboard.remark;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class InfoDescActivity_ViewBinding implements Unbinder {
    private InfoDescActivity target;

    private View ivBackView;

    @UiThread
    public InfoDescActivity_ViewBinding(InfoDescActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoDescActivity_ViewBinding(final InfoDescActivity target, View source) {
        this.target = target;

        View view;
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        // The back icon has no field in the activity. It is looked up only to attach the listener,
        // and the reference is kept so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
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
        InfoDescActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running on
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentTv = null;
        target.mTitleTv = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
