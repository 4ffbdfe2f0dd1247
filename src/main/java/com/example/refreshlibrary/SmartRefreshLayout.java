/*
 * Turns vertical drags on the content into a spinner offset that moves every child at once.
 * startDrag arms a drag, and moveSpinner stores half the finger movement in mSpinner. On release,
 * the layout either holds the offset at the header or footer height and calls the listener, or
 * animates back to zero. mState blocks new drags until finishRefresh or finishLoadmore resets it
 * and animates back. Only one animator runs at a time.
 */
package com.example.refreshlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.example.refreshlibrary.api.RefreshFooter;
import com.example.refreshlibrary.api.RefreshHeader;
import com.example.refreshlibrary.api.RefreshLayout;
import com.example.refreshlibrary.listener.OnLoadmoreListener;
import com.example.refreshlibrary.listener.OnRefreshListener;
import com.example.refreshlibrary.util.DensityUtil;

/**
 * 包裹一个内容视图的刷新布局：内容在顶部时下拉超过 Header 高度触发刷新，
 * 内容在底部时上拉超过 Footer 高度触发加载更多；finishRefresh / finishLoadmore 收回
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * While either busy state holds, startDrag refuses every new drag, so refresh and load more
     * never overlap.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /**
     * The first added child that is not the header or footer view; drags are ignored until it is
     * set.
     */
    private View mContent;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;

    private final int mTouchSlop;
    /**
     * Fallback trigger distance of 60dp, used when there is no header or footer or it measured
     * zero.
     */
    private final int mDefaultHeight = DensityUtil.dp2px(60);
    private int mState = STATE_NONE;
    /**
     * The current offset in pixels, applied as translationY. A positive value shows the header, a
     * negative one the footer, and 0 is rest.
     */
    private int mSpinner;
    private float mTouchY;
    private boolean mDragging;
    /**
     * Direction fixed when the drag starts; offsets are clamped to that side only.
     */
    private boolean mDragDown;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        // mRefreshHeader and mRefreshFooter are set before their views are added, so isEdge
        // already recognizes them here and they never become the content.
        if (mContent == null && !isEdge(child)) {
            mContent = child;
        }
    }

    private boolean isEdge(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    @Override
    public void setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        // Ignored unless a refresh is running, so a repeated call or a call during load more
        // changes nothing.
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            // The header's onFinish gives the wait in milliseconds before the collapse; without a
            // header the collapse starts at once.
            int delay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, true);
            postDelayed(() -> animateSpinner(0), delay);
        }
    }

    @Override
    public void finishLoadmore() {
        // Mirrors finishRefresh for load more, with the footer's delay.
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            int delay = mRefreshFooter == null ? 0 : mRefreshFooter.onFinish(this, true);
            postDelayed(() -> animateSpinner(0), delay);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                // Header and footer get an unspecified height so they take their natural size.
                // headerHeight and footerHeight read that size as the trigger distance.
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mContent) {
                child.layout(left, top, left + w, top + h);
            } else if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                // The header sits just above the top edge and the footer just below the bottom,
                // out of sight until translation moves them in; a 180px header laid at -180..0
                // shows fully at spinner 180.
                child.layout(left, -h, left + w, 0);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(left, height, left + w, height + h);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN only records the anchor and never intercepts, so children still receive taps and
        // their own scrolling.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchY = ev.getY();
            mDragging = false;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            startDrag(ev.getY());
        }
        // Once startDrag arms a drag, returning true takes the rest of the gesture from the child
        // and sends it to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDrag(ev.getY());
                }
                if (mDragging) {
                    // 阻尼：手指移动距离的一半
                    float offset = (ev.getY() - mTouchY) / 2;
                    // A 300px move past the anchor gives an offset of 150. When dragging down,
                    // moving back above the anchor stays at 0 instead of showing the footer.
                    moveSpinner((int) (mDragDown ? Math.max(0, offset) : Math.min(0, offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag(float y) {
        if (mState != STATE_NONE || mContent == null) {
            return;
        }
        float dy = y - mTouchY;
        // A pull down needs a refresh listener and content already at its top. release calls that
        // listener directly and relies on this check.
        if (dy > mTouchSlop && mRefreshListener != null && !mContent.canScrollVertically(-1)) {
            mDragging = true;
            mDragDown = true;
            // Shifting the anchor by the slop makes the offset start near 0: with slop 24, down at
            // 100 and a move to 130, the anchor becomes 124 and the offset 3 instead of 15.
            mTouchY += mTouchSlop;
        } else if (dy < -mTouchSlop && mEnableLoadmore && mLoadmoreListener != null
                && !mContent.canScrollVertically(1)) {
            mDragging = true;
            mDragDown = false;
            mTouchY -= mTouchSlop;
        }
    }

    private int headerHeight() {
        int h = mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
        // A header not yet measured reports 0, so the 60dp default is used.
        return h > 0 ? h : mDefaultHeight;
    }

    private int footerHeight() {
        int h = mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
        return h > 0 ? h : mDefaultHeight;
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child moves, the content included, so the header or footer slides in with it.
            getChildAt(i).setTranslationY(spinner);
        }
        // Progress callbacks run only during a finger drag; animated moves report nothing.
        if (!mDragging) {
            return;
        }
        if (spinner >= 0 && mRefreshHeader != null) {
            int hh = headerHeight();
            // Percent is the spinner over the height: spinner 90 with a 180px header gives 0.5.
            // The footer gets the same values made positive.
            mRefreshHeader.onPullingDown(1f * spinner / hh, spinner, hh, hh);
        } else if (spinner < 0 && mRefreshFooter != null) {
            int fh = footerHeight();
            mRefreshFooter.onPullingUp(-1f * spinner / fh, -spinner, fh, fh);
        }
    }

    private void release() {
        if (mSpinner > 0) {
            int hh = headerHeight();
            // With a 180px header, a release at 200 starts a refresh and settles at 180, and a
            // release at 120 reports 0.667 and springs back to 0. A release at 0 does nothing, and
            // load more mirrors this with the footer.
            if (mSpinner >= hh) {
                // State is set before the listener runs, so a finishRefresh called inside
                // onRefresh takes effect.
                mState = STATE_REFRESHING;
                animateSpinner(hh);
                if (mRefreshHeader != null) {
                    mRefreshHeader.onRefreshReleased(this, hh, hh);
                }
                mRefreshListener.onRefresh(this);
            } else {
                if (mRefreshHeader != null) {
                    mRefreshHeader.onReleasing(1f * mSpinner / hh, mSpinner, hh, hh);
                }
                animateSpinner(0);
            }
        } else if (mSpinner < 0) {
            int fh = footerHeight();
            if (-mSpinner >= fh) {
                mState = STATE_LOADING;
                animateSpinner(-fh);
                if (mRefreshFooter != null) {
                    mRefreshFooter.onLoadmoreReleased(this, fh, fh);
                }
                mLoadmoreListener.onLoadmore(this);
            } else {
                if (mRefreshFooter != null) {
                    mRefreshFooter.onPullReleasing(-1f * mSpinner / fh, -mSpinner, fh, fh);
                }
                animateSpinner(0);
            }
        }
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            // Cancelling the running animation keeps two animators from fighting over mSpinner.
            mAnimator.cancel();
        }
        // Starts from the current offset, so an interrupted move continues without a jump; each
        // 250ms run updates through moveSpinner.
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue()));
        mAnimator.start();
    }
}
