/*
 * Binds NoticeInfoActivity's annotated fields to views under a root view and routes clicks on the
 * back area to its onClick. unbind undoes both. With the one-argument constructor the root is the
 * activity window's decor view. A required id that is missing or of the wrong type throws, and the
 * message names the field. unbind nulls the target first, so it can succeed only once.
 */
package com.telvonia.locallife.ui.home.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class NoticeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here is how a second unbind is detected.
   */
  private NoticeInfoActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0901d4;

  @UiThread
  public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target) {
    // The decor view is the top of the window's hierarchy, so every id in the activity's content
    // layout is found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeInfoActivity_ViewBinding(final NoticeInfoActivity target, View source) {
    this.target = target;

    View view;
    // The string argument is used only in the error thrown when the view is absent or is not a
    // LinearLayout.
    target.lyNoticeInfoTitle = Utils.findRequiredViewAsType(source, R.id.ly_notice_info_title, "field 'lyNoticeInfoTitle'", LinearLayout.class);
    target.lyNoticeInfoNoTitle = Utils.findRequiredViewAsType(source, R.id.ly_notice_info_no_title, "field 'lyNoticeInfoNoTitle'", LinearLayout.class);
    target.tvNoticeInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_info_title, "field 'tvNoticeInfoTitle'", TextView.class);
    target.tvNoticeInfoNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_info_no_title, "field 'tvNoticeInfoNoTitle'", TextView.class);
    target.tvNoticeInfoTp = Utils.findRequiredViewAsType(source, R.id.tv_notice_info_tp, "field 'tvNoticeInfoTp'", TextView.class);
    target.tvNoticeInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_notice_info_address, "field 'tvNoticeInfoAddress'", TextView.class);
    target.tvNoticeInfoDes = Utils.findRequiredViewAsType(source, R.id.tv_notice_info_des, "field 'tvNoticeInfoDes'", TextView.class);
    target.tvNoticeInfoData = Utils.findRequiredViewAsType(source, R.id.tv_notice_info_data, "field 'tvNoticeInfoData'", TextView.class);
    target.tvNoticeInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_notice_info_number, "field 'tvNoticeInfoNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_notice, "method 'onClick'");
    view7f0901d4 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once.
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
    NoticeInfoActivity target = this.target;
    // target is copied to a local before the field is nulled, so the activity's fields can still
    // be cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyNoticeInfoTitle = null;
    target.lyNoticeInfoNoTitle = null;
    target.tvNoticeInfoTitle = null;
    target.tvNoticeInfoNoTitle = null;
    target.tvNoticeInfoTp = null;
    target.tvNoticeInfoAddress = null;
    target.tvNoticeInfoDes = null;
    target.tvNoticeInfoData = null;
    target.tvNoticeInfoNumber = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
  }
}
