/*
 * Adds load-more to pull-to-refresh. dispatchTouchEvent records where a touch starts. When an
 * upward swipe ends with the ListView already at its bottom, it shows a footer through
 * setLoading(true) and calls onLoad. The caller must call setChildView and setOnLoadListener
 * first, then call setLoading(false) once the data arrives, which removes the footer and allows
 * the next load.
 */
package com.example.videolibra.video.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新，并在列表底部上拉时加载更多
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * System touch slop. It is the minimum upward swipe distance for a load, and twice its value
     * pads the footer.
     */
    private final int mTouchSlop;
    private ListView mListView;
    private TextView mFooterView;
    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    private float mDownY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置到底部时加载更多的列表
     */
    public void setChildView(ListView listView) {
        mListView = listView;
        // Creates a new footer on each call. The footer must exist before setLoading can add it.
        mFooterView = new TextView(getContext());
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(0, mTouchSlop * 2, 0, mTouchSlop * 2);
        mFooterView.setText("正在加载...");
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        // Acts only on a real change, so repeated setLoading(true) calls never add the footer
        // twice.
        if (mListView != null && loading != isLoading) {
            if (loading) {
                // Passing false makes the footer row unselectable.
                mListView.addFooterView(mFooterView, null, false);
            } else {
                mListView.removeFooterView(mFooterView);
            }
        }
        isLoading = loading;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Example: with a slop of 8 px, a touch going down at y=500 and up at y=480 has
                // moved 20 px up, which is more than 8, so a load starts.
                if (mDownY - ev.getY() > mTouchSlop && canLoad()) {
                    setLoading(true);
                    mOnLoadListener.onLoad();
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so list scrolling and the refresh gesture work as usual.
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoad() {
        // canScrollVertically(1) returning false means the list cannot scroll further down, so its
        // last row is at the bottom. An empty list never triggers a load.
        return mOnLoadListener != null && mListView != null && !isLoading && !isRefreshing()
                && mListView.getCount() > 0 && !mListView.canScrollVertically(1);
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
