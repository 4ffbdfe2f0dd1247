/*
 * Connects a ProductDetailActivity to its layout with ButterKnife: the two-argument constructor
 * finds each required view under a root view and writes it into the activity's fields, then wires
 * the back, share and more views to the activity's onClick. Views that carry a listener are also
 * kept here so unbind can detach them. Create it once the content view is set, and call unbind
 * once when the views are done with; a second call throws.
 */
package com.telvonia.locallife.ui.home.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonia.locallife.R;
import com.telvonia.locallife.view.RatingBar;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ProductDetailActivity target;

  private View view7f0900f9;

  private View view7f0900fe;

  private View view7f090112;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type, and the
    // quoted text names the field in that error.
    target.mCouponRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_coupon, "field 'mCouponRecyclerView'", RecyclerView.class);
    target.mParamsRcl = Utils.findRequiredViewAsType(source, R.id.rcl_product, "field 'mParamsRcl'", RecyclerView.class);
    target.mCommentRcl = Utils.findRequiredViewAsType(source, R.id.rcl_comment, "field 'mCommentRcl'", RecyclerView.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'mShopNameTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    target.mTopIv = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mTopIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_numer, "field 'mNumberTv'", TextView.class);
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mCommentCountTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCheckBox'", CheckBox.class);
    // Bound as a plain View, so no type is checked for this one.
    target.mView = Utils.findRequiredView(source, R.id.view1, "field 'mView'");
    target.mCouponLL = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mCouponLL'", LinearLayout.class);
    // Click-only views get no field on the activity; the shared local is copied into a field of
    // this class so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0900f9 = view;
    // All three listeners call the one onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view7f090112 = view;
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
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponRecyclerView = null;
    target.mParamsRcl = null;
    target.mCommentRcl = null;
    target.mShopNameTv = null;
    target.mAddressTv = null;
    target.mTopIv = null;
    target.mTitleTv = null;
    target.mRatingBar = null;
    target.mNumberTv = null;
    target.mCommentCountTv = null;
    target.mCheckBox = null;
    target.mView = null;
    target.mCouponLL = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
