/*
 * Shows booking groups, each with a label from getNoon and a three-column nested grid of
 * BookCountBean slots drawn by BookDayAdapter. Each bind builds a new list of the group's details
 * and a new BookDayAdapter for that row's inner RecyclerView. A click on a slot's cb view is
 * relayed through onDayCheckedListener with the outer row position and the tapped slot bean, so
 * the listener must be set before a slot can be tapped.
 */
package com.telvonia.locallife.adapter.shop;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.BookCountBean;
import com.example.networklibrary.network.api.bean.shop.BookCountItem;
import com.telvonia.locallife.R;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends BaseQuickAdapter<BookCountItem, BaseViewHolder> {

    /**
     * Receives slot taps; it is set through setOnDayCheckedListener.
     */
    public onDayCheckedListener mOnDayCheckedListener;


    public void setOnDayCheckedListener(onDayCheckedListener onDayCheckedListener) {
        this.mOnDayCheckedListener = onDayCheckedListener;
    }

    public BookAdapter(int layoutResId, @Nullable List<BookCountItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BookCountItem item) {
        helper.setText(R.id.tv_name, item.getNoon());
        RecyclerView recyclerView = helper.getView(R.id.rcl_book);
        // A new three-column layout manager is set on the inner grid on every bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The click handler below captures this list, so dataBeans.get(position) reads the same
        // slots that the inner adapter shows.
        final List<BookCountBean> dataBeans = new ArrayList<BookCountBean>();
        dataBeans.clear();
        dataBeans.addAll(item.getDetails());
        BookDayAdapter mBookAdapter = new BookDayAdapter(R.layout.item_booke_rcl, dataBeans);
        mBookAdapter.bindToRecyclerView(recyclerView);

        mBookAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cb view fires the callback; BookDayAdapter registers child clicks on cb
                // only for slots whose select value is "1" or "0".
                if (view.getId() == R.id.cb) {
                    // getLayoutPosition is read when the click happens, so it gives the outer
                    // row's current position.
                    mOnDayCheckedListener.daySelected(helper.getLayoutPosition(), dataBeans.get(position));
                }
            }
        });
    }

    /**
     * Callback taking the group's row position and the slot bean that was tapped.
     */
    public interface onDayCheckedListener {
        void daySelected(int parentPosition, BookCountBean bean);
    }

}
