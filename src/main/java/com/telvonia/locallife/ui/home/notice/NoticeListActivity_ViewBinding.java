/*
 * Binds NoticeListActivity's RecyclerView field and routes clicks on the back area to its onClick.
 * unbind reverses both and may run only once. With the one-argument constructor, lookup starts at
 * the activity window's decor view. A missing or mistyped id throws, and the message names the
 * field.
 */
package com.telvonia.locallife.ui.home.notice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  private View view7f0901d4;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_notice is absent or is not a RecyclerView.
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ry_notice, "method 'onClick'");
    view7f0901d4 = view;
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
    NoticeListActivity target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;

    // Clearing the listener releases the anonymous listener that holds the activity.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
  }
}
