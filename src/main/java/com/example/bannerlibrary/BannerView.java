/*
 * Shows a list of BannerEntry pages in a ViewPager and turns one page every three seconds.
 * setEntries copies the list, rebuilds every page and starts the timer. A Runnable that posts
 * itself again moves the pager, and stop() ends it. The attach and detach callbacks pause and
 * resume it according to mAutoPlay.
 */
package com.example.bannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动翻页的轮播视图
 */
public class BannerView extends FrameLayout {

    /**
     * Delay between automatic page turns, in milliseconds, as postDelayed takes it.
     */
    private static final long INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final List<BannerEntry> mEntries = new ArrayList<>();
    /**
     * Whether auto play should run; it is kept across detach so that onAttachedToWindow can
     * restart the timer.
     */
    private boolean mAutoPlay;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            // With three entries on the last page, (2 + 1) % 3 gives 0 and wraps to the first
            // page; with zero or one entry the page stays put.
            if (mEntries.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mEntries.size());
            }
            // Posts itself again even when no page turns, so the loop ends only through stop() or
            // detaching.
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mEntries.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mEntries.get(position).onCreateView(container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Makes notifyDataSetChanged drop and recreate every page, so views built from the
                // new entries replace the old ones.
                return POSITION_NONE;
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEntries(List<? extends BannerEntry> entries) {
        // entries must not be null; an equal list keeps the current page and the timer untouched.
        if (isSame(entries)) {
            return;
        }
        mEntries.clear();
        mEntries.addAll(entries);
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        start();
    }

    private boolean isSame(List<? extends BannerEntry> entries) {
        if (entries.size() != mEntries.size()) {
            return false;
        }
        for (int i = 0; i < entries.size(); i++) {
            if (!mEntries.get(i).same(entries.get(i))) {
                return false;
            }
        }
        return true;
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    private void start() {
        mAutoPlay = true;
        // Clearing first leaves at most one pending tick, so calling start again does not speed up
        // paging.
        removeCallbacks(mNextPage);
        postDelayed(mNextPage, INTERVAL);
    }

    /**
     * 停止自动翻页
     */
    public void stop() {
        mAutoPlay = false;
        removeCallbacks(mNextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
