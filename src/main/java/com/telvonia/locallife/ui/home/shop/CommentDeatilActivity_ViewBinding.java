/*
 * Binds CommentDeatilActivity's RecyclerView and TitleBar fields to views found by id, and clears
 * them again on unbind. Both lookups are required, so a layout without either id makes the
 * construction fail.
 */
package com.telvonia.locallife.ui.home.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.telvonia.locallife.view.TitleBar;

public class CommentDeatilActivity_ViewBinding implements Unbinder {
  private CommentDeatilActivity target;

  @UiThread
  public CommentDeatilActivity_ViewBinding(CommentDeatilActivity target) {
    // With no source view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDeatilActivity_ViewBinding(CommentDeatilActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDeatilActivity target = this.target;
    // unbind may run only once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
