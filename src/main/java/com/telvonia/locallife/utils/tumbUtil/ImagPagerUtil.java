/*
 * Builds the whole viewer in code, with no layout file. A black FrameLayout holds a ViewPager, a
 * caption at bottom left, a save label at bottom right and a hidden centred ProgressBar, and
 * becomes a full-screen Dialog's content. Callers then set the caption, pass a save listener
 * through saveImg and call show; until saveImg is called, tapping the save label does nothing. The
 * progress methods only toggle the spinner's visibility, for the listener to call around its own
 * save work.
 */
package com.telvonia.locallife.utils.tumbUtil;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen picture viewer: a black dialog with the pictures in a swipeable pager, opened on the
 * given position. A tap on a picture closes it. The save button reports the shown position to the
 * OnSaveImgListener, which saves the picture and shows and hides the progress meanwhile.
 */
public class ImagPagerUtil {
    private final Activity mActivity;
    private final Dialog mDialog;
    private final ViewPager mViewPager;
    private final TextView mContentTv;
    private final TextView mSaveTv;
    private final ProgressBar mProgressBar;

    public ImagPagerUtil(Activity activity, List<String> picUrls, int position) {
        mActivity = activity;
        mDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // All padding below is 16 dp converted by density and rounded, for example 48 px at
        // density 3.
        float dp = activity.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        mViewPager = new ViewPager(activity);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The adapter reads picUrls directly and keeps no copy of its own.
                return picUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a fresh ImageView. destroyItem removes it once the pager lets the
                // page go, so views exist only for pages the pager is holding.
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> mDialog.dismiss());
                container.addView(imageView);
                // Glide is bound to the activity, so loads follow the activity's lifecycle.
                // FIT_CENTER shows the whole picture within the screen and keeps its aspect ratio.
                Glide.with(mActivity).load(picUrls.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // This is called after setAdapter, so the pager already has pages when it moves to the
        // requested opening position.
        mViewPager.setCurrentItem(position);
        // The pager is added first, so the caption, save label and spinner added after it are
        // drawn above the pictures.
        root.addView(mViewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mContentTv = new TextView(activity);
        mContentTv.setTextColor(Color.WHITE);
        mContentTv.setPadding(Math.round(16 * dp), Math.round(16 * dp), Math.round(16 * dp), Math.round(16 * dp));
        root.addView(mContentTv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        mSaveTv = new TextView(activity);
        mSaveTv.setText("保存");
        mSaveTv.setTextColor(Color.WHITE);
        mSaveTv.setPadding(Math.round(16 * dp), Math.round(16 * dp), Math.round(16 * dp), Math.round(16 * dp));
        root.addView(mSaveTv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        mProgressBar = new ProgressBar(activity);
        mProgressBar.setVisibility(View.GONE);
        root.addView(mProgressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mDialog.setContentView(root);
    }

    public void setContentText(String text) {
        mContentTv.setText(text);
    }

    public void saveImg(OnSaveImgListener listener) {
        // The current page is read at tap time, so the listener gets the picture on screen at that
        // moment, not the opening position. Calling saveImg again replaces the previous listener.
        mSaveTv.setOnClickListener(v -> listener.onSaveImg(mViewPager.getCurrentItem()));
    }

    public void show() {
        mDialog.show();
    }

    public void setGressVisible() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void setGressDissmiss() {
        mProgressBar.setVisibility(View.GONE);
    }

    public interface OnSaveImgListener {
        void onSaveImg(int position);
    }
}
