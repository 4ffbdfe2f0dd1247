/*
 * Binds CityHomeActivity's name field and city list from a root view. Clicks on the back area are
 * routed to its onClick through a debouncing listener. unbind reverses all of this and may run
 * only once.
 */
package com.telvonia.locallife.activity.community.city;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class CityHomeActivity_ViewBinding implements Unbinder {
    private CityHomeActivity target;

    private View view7f09026c;

    @UiThread
    public CityHomeActivity_ViewBinding(CityHomeActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // for the required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityHomeActivity_ViewBinding(final CityHomeActivity target, View source) {
        this.target = target;

        View view;
        target.etCityName = Utils.findRequiredViewAsType(source, R.id.et_city_name, "field 'etCityName'", EditText.class);
        target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ly_city_back, "method 'onClick'");
        // Kept so that unbind can detach the click listener from this same view.
        view7f09026c = view;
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
        CityHomeActivity target = this.target;
        // Clearing target first makes a second unbind call fail with this exception instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCityName = null;
        target.rvCity = null;

        view7f09026c.setOnClickListener(null);
        view7f09026c = null;
    }
}
