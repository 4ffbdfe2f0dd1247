/*
 * Binds a ProductParamsDetailActivity to its layout with ButterKnife: required views are found
 * under a root view and written into the activity's fields, and the book button and back view are
 * wired to the activity's onClick. The two clickable views are held here so unbind can detach
 * their listeners; unbind clears everything and may run only once.
 */
package com.telvonia.locallife.ui.home.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ProductParamsDetailActivity_ViewBinding implements Unbinder {
  private ProductParamsDetailActivity target;

  private View view7f0900f6;

  private View view7f0900f9;

  @UiThread
  public ProductParamsDetailActivity_ViewBinding(ProductParamsDetailActivity target) {
    // Uses the window's decor view as the search root, so call this only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductParamsDetailActivity_ViewBinding(
      final ProductParamsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mFormerPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_former_price1, "field 'mFormerPriceTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mTopIv = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mTopIv'", ImageView.class);
    target.mContentIv = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mContentIv'", ImageView.class);
    target.mInfoTv1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'mInfoTv1'", TextView.class);
    target.mInfoTv2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'mInfoTv2'", TextView.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLL'", LinearLayout.class);
    target.mHtmlTextView = Utils.findRequiredViewAsType(source, R.id.htmltextview, "field 'mHtmlTextView'", HtmlTextView.class);
    // The book button is both a field and a click target: it is found once, castView checks that
    // it is a Button, and then the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.btn_book, "field 'mButton'", Button.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the activity; only this class keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0900f9 = view;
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
    ProductParamsDetailActivity target = this.target;
    // target doubles as the bound flag, so null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFormerPriceTv = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mTopIv = null;
    target.mContentIv = null;
    target.mInfoTv1 = null;
    target.mInfoTv2 = null;
    target.mBottomLL = null;
    target.mHtmlTextView = null;
    target.mButton = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
