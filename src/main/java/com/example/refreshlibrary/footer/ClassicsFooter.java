/*
 * A text-only load-more footer whose label follows the gesture. Below the threshold it asks the
 * user to pull, and at or past it it asks them to release. After release it shows the loading
 * text, and onFinish reports success or failure. One flag, set through setLoadmoreFinished, locks
 * the label on the no-more-data text, because every other text update checks that flag first.
 * Colours arrive as background first, then text colour.
 */
package com.example.refreshlibrary.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.refreshlibrary.api.RefreshFooter;
import com.example.refreshlibrary.api.RefreshKernel;
import com.example.refreshlibrary.api.RefreshLayout;
import com.example.refreshlibrary.constant.SpinnerStyle;
import com.example.refreshlibrary.util.DensityUtil;

/**
 * 经典文字上拉加载底部
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    /**
     * Changed only by setLoadmoreFinished; while it is true, onPullingUp, onLoadmoreReleased and
     * onFinish leave the text alone.
     */
    private boolean mLoadmoreFinished;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(DensityUtil.dp2px(60));
        setText("上拉加载更多");
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
        if (!mLoadmoreFinished) {
            // percent 1 is the switch point: 0.7 keeps the pull prompt, and 1 or 1.2 shows the
            // release prompt.
            setText(percent >= 1 ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {
        // The rebound after release reuses the same threshold text, so the label can flip back to
        // the pull prompt once percent drops below 1.
        onPullingUp(percent, offset, footerHeight, extendHeight);
    }

    @Override
    public void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight) {
        if (!mLoadmoreFinished) {
            setText("正在加载...");
        }
    }

    @Override
    public boolean setLoadmoreFinished(boolean isFinished) {
        mLoadmoreFinished = isFinished;
        // Clearing the flag also resets the label to the pull prompt; the method returns true
        // either way.
        setText(isFinished ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @NonNull
    @Override
    public TextView getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Each colour is optional: an empty call changes nothing, one colour sets only the
        // background, and colours after the second are ignored.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (!mLoadmoreFinished) {
            setText(success ? "加载完成" : "加载失败");
        }
        // Returns 0 whether loading succeeded or not.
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
