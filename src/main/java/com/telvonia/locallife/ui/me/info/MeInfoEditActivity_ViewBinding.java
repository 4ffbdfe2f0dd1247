/*
 * Connects MeInfoEditActivity to its views: the constructor looks up each bound id, casts the view
 * into the activity's field, and routes clicks on three views to the activity's onClick. It keeps
 * those three views so unbind can detach their listeners. unbind then clears the activity's fields
 * and its own references, and may run only once per instance.
 */
package com.telvonia.locallife.ui.me.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class MeInfoEditActivity_ViewBinding implements Unbinder {
  private MeInfoEditActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View view7f0903dd;

  private View view7f0901d8;

  private View view7f090271;

  @UiThread
  public MeInfoEditActivity_ViewBinding(MeInfoEditActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeInfoEditActivity_ViewBinding(final MeInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given field description,
    // when the id is absent or the view has another type.
    target.meInfoEditAvatarIv = Utils.findRequiredViewAsType(source, R.id.me_info_edit_avatar_iv, "field 'meInfoEditAvatarIv'", ImageView.class);
    target.meInfoEditAvatarNick = Utils.findRequiredViewAsType(source, R.id.me_info_edit_avatar_nick, "field 'meInfoEditAvatarNick'", EditText.class);
    target.meInfoEditAvatarAge = Utils.findRequiredViewAsType(source, R.id.me_info_edit_avatar_age, "field 'meInfoEditAvatarAge'", EditText.class);
    target.meInfoEditAvatarSelectBoy = Utils.findRequiredViewAsType(source, R.id.me_info_edit_avatar_select_boy, "field 'meInfoEditAvatarSelectBoy'", RadioButton.class);
    target.meInfoEditAvatarSelectGirl = Utils.findRequiredViewAsType(source, R.id.me_info_edit_avatar_select_girl, "field 'meInfoEditAvatarSelectGirl'", RadioButton.class);
    target.meInfoEditAvatarRemark = Utils.findRequiredViewAsType(source, R.id.me_info_edit_avatar_remark, "field 'meInfoEditAvatarRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ry_remark_back, "method 'onClick'");
    view7f0903dd = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // across all such listeners, so a double tap on submit sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fy_remark_sub, "method 'onClick'");
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_info_edit_avatar_ry, "method 'onClick'");
    view7f090271 = view;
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
    MeInfoEditActivity target = this.target;
    // A second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.meInfoEditAvatarIv = null;
    target.meInfoEditAvatarNick = null;
    target.meInfoEditAvatarAge = null;
    target.meInfoEditAvatarSelectBoy = null;
    target.meInfoEditAvatarSelectGirl = null;
    target.meInfoEditAvatarRemark = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
