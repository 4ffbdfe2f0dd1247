/*
 * Connects AfterSaleActivity to its layout for ButterKnife. It puts the list view into the
 * activity's field and routes taps on the title and submit views to the activity's onClick; unbind
 * undoes all of that. Views are looked up under the given source view, so construction must happen
 * after the activity's content view exists.
 */
package com.telvonia.locallife.ui.me.after;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
    private AfterSaleActivity target;

    private View afterSaleTitleView;
    private View afterSaleBtView;

    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        // Uses the window's decor view as the search root, which covers the activity's whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description when the id is absent from the
        // layout, rather than leaving a null field.
        target.afterSaleRv = Utils.findRequiredViewAsType(source, R.id.after_sale_rv, "field 'afterSaleRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.after_sale_title, "method 'onClick'");
        afterSaleTitleView = view;
        // The debouncing listener ignores a click that follows too quickly after one just handled,
        // so a fast double tap on submit calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.after_sale_bt, "method 'onClick'");
        afterSaleBtView = view;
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
        AfterSaleActivity target = this.target;
        // A second unbind throws; clearing target right after the check is what lets a repeat call
        // be detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field and both listeners drops every reference between these views and the
        // activity.
        target.afterSaleRv = null;

        afterSaleTitleView.setOnClickListener(null);
        afterSaleTitleView = null;
        afterSaleBtView.setOnClickListener(null);
        afterSaleBtView = null;
    }
}
