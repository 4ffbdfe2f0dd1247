package com.telvonia.locallife.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Item spacing given as dimension resource ids. With one space every item gets it on its left,
 * right and bottom. With a horizontal and a vertical space and a column count, the columns of a
 * grid are split by the horizontal space (no space at the outer edges) and every item gets the
 * vertical space below it; items of a plain list get only the vertical space.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpace;
    private final int mVerticalSpace;
    private final int mSpanCount;

    public SpacesItemDecoration(@DimenRes int space) {
        this(space, space, 0);
    }

    public SpacesItemDecoration(@DimenRes int horizontalSpace, @DimenRes int verticalSpace, int spanCount) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Resources res = parent.getResources();
        int horizontal = res.getDimensionPixelSize(mHorizontalSpace);
        int vertical = res.getDimensionPixelSize(mVerticalSpace);
        if (mSpanCount == 0) {
            outRect.set(horizontal, 0, horizontal, vertical);
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int column;
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else {
            outRect.set(0, 0, 0, vertical);
            return;
        }
        outRect.set(column * horizontal / mSpanCount, 0, horizontal - (column + 1) * horizontal / mSpanCount, vertical);
    }
}
