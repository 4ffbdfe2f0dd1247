/*
 * Wires PrivacyWebActivity to its layout. The constructor looks up the WebView and the back
 * control by id, stores the WebView in the activity and routes back clicks to its onClick. unbind
 * reverses this and may run only once.
 */
package com.telvonia.locallife.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

public class PrivacyWebActivity_ViewBinding implements Unbinder {
  private PrivacyWebActivity target;

  private View backLayoutView;

  @UiThread
  public PrivacyWebActivity_ViewBinding(PrivacyWebActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyWebActivity_ViewBinding(final PrivacyWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string names the field in that error.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ly_community_back, "method 'onClick'");
    backLayoutView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap calls finish only once.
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
    PrivacyWebActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
