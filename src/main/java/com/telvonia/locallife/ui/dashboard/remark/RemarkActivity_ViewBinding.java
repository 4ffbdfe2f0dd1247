/*
 * Binds RemarkActivity's remark field and counter, and wires the back and submit views to its one
 * onClick through debouncing listeners. The two-argument constructor does the binding, and the
 * one-argument form passes the window's decor view as the root. unbind clears both fields and
 * detaches both listeners.
 */
package com.telvonia.locallife.ui.dashboard.remark;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class RemarkActivity_ViewBinding implements Unbinder {
    private RemarkActivity target;

    private View ryRemarkBackView;

    private View fyRemarkSubView;

    @UiThread
    public RemarkActivity_ViewBinding(RemarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
        // that no longer matches therefore fails at bind time rather than later.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ry_remark_back, "method 'onClick'");
        ryRemarkBackView = view;
        // Both clickable views call the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fy_remark_sub, "method 'onClick'");
        fyRemarkSubView = view;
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
        RemarkActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once with a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRemark = null;
        target.tvRemark = null;

        // Removing the listeners frees the anonymous listener classes, which capture the activity
        // through the final target parameter.
        ryRemarkBackView.setOnClickListener(null);
        ryRemarkBackView = null;
        fyRemarkSubView.setOnClickListener(null);
        fyRemarkSubView = null;
    }
}
