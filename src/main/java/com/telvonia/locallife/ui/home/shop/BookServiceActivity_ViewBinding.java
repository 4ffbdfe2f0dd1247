/*
 * Binds BookServiceActivity's seven view fields under a root view, routes book-button clicks to
 * its onClick, and reverses both in unbind, which may run only once. The book button is found
 * once, then cast into mButton and reused for the listener. Each lookup throws, naming the field,
 * when an id is missing or of the wrong type.
 */
package com.telvonia.locallife.ui.home.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class BookServiceActivity_ViewBinding implements Unbinder {
  private BookServiceActivity target;

  /**
   * Held separately so unbind can detach the listener after the activity's mButton is nulled.
   */
  private View btnBookView;

  @UiThread
  public BookServiceActivity_ViewBinding(BookServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookServiceActivity_ViewBinding(final BookServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mBeforeTv = Utils.findRequiredViewAsType(source, R.id.tv_before_time, "field 'mBeforeTv'", TextView.class);
    target.mFeautreTv = Utils.findRequiredViewAsType(source, R.id.tv_after_time, "field 'mFeautreTv'", TextView.class);
    // The ids cross the names: mDayRcl gets rcl_calendar and mCalendarRcl gets rcl_day, matching
    // the activity's @BindView annotations.
    target.mDayRcl = Utils.findRequiredViewAsType(source, R.id.rcl_calendar, "field 'mDayRcl'", RecyclerView.class);
    target.mCalendarRcl = Utils.findRequiredViewAsType(source, R.id.rcl_day, "field 'mCalendarRcl'", RecyclerView.class);
    target.mBookInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_bookinfo, "field 'mBookInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'mButton' and method 'onClick'");
    // castView checks that the view already found is a Button, so one lookup serves both the field
    // and the listener.
    target.mButton = Utils.castView(view, R.id.btn_book, "field 'mButton'", Button.class);
    btnBookView = view;
    // Debouncing ignores further clicks until the current one is handled, so a quick double tap
    // sends one booking request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookServiceActivity target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBeforeTv = null;
    target.mFeautreTv = null;
    target.mDayRcl = null;
    target.mCalendarRcl = null;
    target.mBookInfoTv = null;
    target.mButton = null;
    target.mTimeTv = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnBookView.setOnClickListener(null);
    btnBookView = null;
  }
}
