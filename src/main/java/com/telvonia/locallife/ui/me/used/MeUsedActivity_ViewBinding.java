/*
 * Connects MeUsedActivity's annotated view fields and click handler to views in its layout, and
 * disconnects them later. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id as a required view and fails if a view is absent or of another
 * type. It routes clicks on ry_post through a debouncing listener to onClick. unbind nulls those
 * fields, detaches the listener, and may run only once.
 */
package com.telvonia.locallife.ui.me.used;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.google.android.material.tabs.TabLayout;

public class MeUsedActivity_ViewBinding implements Unbinder {
  private MeUsedActivity target;

  private View ryPostView;

  @UiThread
  public MeUsedActivity_ViewBinding(MeUsedActivity target) {
    // Uses the decor view so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeUsedActivity_ViewBinding(final MeUsedActivity target, View source) {
    this.target = target;

    View view;
    target.meUsedUsedAllPrice = Utils.findRequiredViewAsType(source, R.id.me_used_used_all_price, "field 'meUsedUsedAllPrice'", TextView.class);
    target.meUsedGetPrice = Utils.findRequiredViewAsType(source, R.id.me_used_get_price, "field 'meUsedGetPrice'", TextView.class);
    target.meUsedTy = Utils.findRequiredViewAsType(source, R.id.me_used_ty, "field 'meUsedTy'", TabLayout.class);
    target.meUsedVp = Utils.findRequiredViewAsType(source, R.id.me_used_vp, "field 'meUsedVp'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.ry_post, "method 'onClick'");
    ryPostView = view;
    // A debouncing listener drops rapid repeat taps, so one burst of clicks reaches onClick once.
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
    MeUsedActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meUsedUsedAllPrice = null;
    target.meUsedGetPrice = null;
    target.meUsedTy = null;
    target.meUsedVp = null;

    // Detaching the listener drops the reference the anonymous listener holds to the activity.
    ryPostView.setOnClickListener(null);
    ryPostView = null;
  }
}
