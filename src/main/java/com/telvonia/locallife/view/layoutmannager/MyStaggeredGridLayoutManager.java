package com.telvonia.locallife.view.layoutmannager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager whose vertical scrolling can be switched off, for grids nested in a
 * scrolling page.
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private boolean isScrollEnabled = true;

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public MyStaggeredGridLayoutManager setScrollEnabled(boolean flag) {
        isScrollEnabled = flag;
        return this;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
