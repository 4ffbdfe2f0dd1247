/*
 * A pull-to-refresh header that draws a circular progress indicator with an arrow that grows as
 * the user pulls. The pull and rebound callbacks map the pull fraction onto the arc trim, the
 * arrow scale and the rotation. onRefreshReleased hides the arrow and starts the spin, and
 * onFinish stops it and brings the arrow back for the next pull. The drawable is created once in
 * the constructor and reused for every cycle.
 */
package com.example.refreshlibrary.head;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.example.refreshlibrary.api.RefreshHeader;
import com.example.refreshlibrary.api.RefreshKernel;
import com.example.refreshlibrary.api.RefreshLayout;
import com.example.refreshlibrary.constant.SpinnerStyle;
import com.example.refreshlibrary.util.DensityUtil;

/**
 * Material 风格的圆形进度刷新头
 */
public class MaterialHeader extends ImageView implements RefreshHeader {

    private final CircularProgressDrawable mProgress;

    public MaterialHeader(Context context) {
        super(context);
        mProgress = new CircularProgressDrawable(context);
        mProgress.setArrowEnabled(true);
        setImageDrawable(mProgress);
        setScaleType(ScaleType.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // The arc grows linearly and is capped at 0.8 of the circle, so percent 0.5 trims to 0.4
        // and percent 1.5 stays at 0.8. The arrow reaches full size at percent 1, and the rotation
        // is half the fraction with no cap.
        mProgress.setStartEndTrim(0f, Math.min(0.8f, percent * 0.8f));
        mProgress.setArrowScale(Math.min(1f, percent));
        mProgress.setProgressRotation(percent / 2);
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
        onPullingDown(percent, offset, headerHeight, extendHeight);
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight) {
        // The arrow is turned off before start so the spinning state shows a plain arc.
        mProgress.setArrowEnabled(false);
        mProgress.start();
    }

    @NonNull
    @Override
    public ImageView getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The whole array is handed over as the spinner's colour sequence.
        mProgress.setColorSchemeColors(colors);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Turning the arrow back on undoes onRefreshReleased, so the next drag draws the arrow
        // again.
        mProgress.stop();
        mProgress.setArrowEnabled(true);
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}
