/*
 * Binds the bottom bar view from the layout into MainActivity's mBottomBarLayout field, and clears
 * that field again on unbind.
 */
package com.telvonia.locallife;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonia.locallife.utils.bottom.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no explicit source, the view is looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bbl_home_tab, "field 'mBottomBarLayout'", BottomBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomBarLayout = null;
    }
}
