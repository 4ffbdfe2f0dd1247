/*
 * Collects the BottomBarItem children once, after inflation, and keeps the selected index in
 * mCurrentItem. Each tab's click handler calls setCurrentItem, which moves the selected state and
 * notifies the optional listener. Only tabs present in the inflated layout are registered;
 * children added later get no position.
 */
package com.telvonia.locallife.utils.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: a LinearLayout whose BottomBarItem children are the tabs, numbered from 0 in
 * layout order. Tab 0 starts selected; tapping a tab or setCurrentItem selects it and, when the
 * selection changes, tells the listener.
 */
public class BottomBarLayout extends LinearLayout {
    private final List<BottomBarItem> mItems = new ArrayList<>();
    private int mCurrentItem;
    private OnItemSelectedListener mOnItemSelectedListener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomBarItem) {
                // Positions count only BottomBarItem children, so for the children item, divider,
                // item, the two tabs get 0 and 1, not 0 and 2. Each click handler captures its own
                // final position.
                final int position = mItems.size();
                BottomBarItem item = (BottomBarItem) getChildAt(i);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentItem(position);
                    }
                });
                // mCurrentItem is still 0 at this point, so only the first tab starts selected.
                item.setSelected(position == mCurrentItem);
                mItems.add(item);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * position must be a valid tab index from 0 to the tab count minus one, because the list
     * lookup throws otherwise.
     */
    public void setCurrentItem(int position) {
        // Tapping the tab that is already selected returns early, so the listener hears only real
        // changes.
        if (position == mCurrentItem) {
            return;
        }
        int previous = mCurrentItem;
        mItems.get(previous).setSelected(false);
        mItems.get(position).setSelected(true);
        mCurrentItem = position;
        // The listener is called only after mCurrentItem and both selected flags are updated, and
        // it receives the old and new positions.
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mItems.get(position), previous, position);
        }
    }

    public void setUnread(int position, int unreadNum) {
        // Uses the same index rule as setCurrentItem. A count of zero or less hides the badge that
        // BottomBarItem draws.
        mItems.get(position).setUnreadNum(unreadNum);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
