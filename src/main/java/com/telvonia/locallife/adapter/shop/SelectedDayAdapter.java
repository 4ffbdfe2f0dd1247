/*
 * Lists bookable days as check boxes under week labels and keeps at most one of them checked. map
 * holds the single checked adapter position. Checking a box clears the map, stores that position,
 * records it in checkedPosition, reports it through onDayChecked and redraws the list so that the
 * other boxes uncheck. onBind is raised while convert sets a box's state, so the listener that
 * setChecked fires during binding returns before calling notifyDataSetChanged.
 */
package com.telvonia.locallife.adapter.shop;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.BookDateBean;
import com.telvonia.locallife.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedDayAdapter extends BaseQuickAdapter<BookDateBean.DataBean.DateVoListBean, BaseViewHolder> {
    /**
     * The key is an adapter position; a row whose position is a key is drawn checked on its next
     * bind.
     */
    public Map<Integer, Boolean> map = new HashMap<>();

    public onDayChecked mOnDayChecked;

    public void setOnDayChecked(onDayChecked onDayChecked) {
        mOnDayChecked = onDayChecked;
    }

    //记录checkBox选中的位置
    public int checkedPosition = -1;

    /**
     * Replaces the selection with one position, which shows once the caller refreshes the list;
     * with -1, no row at a real position matches, so every box is drawn unchecked.
     */
    public void setSelectPositon(int position) {
        map.clear();
        if (position == -1) {
            map.put(position, false);
        } else {
            map.put(position, true);
        }
    }

    public SelectedDayAdapter(int layoutResId, @Nullable List<BookDateBean.DataBean.DateVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookDateBean.DataBean.DateVoListBean item) {
        // Taps on ll1 are reported as child clicks to any OnItemChildClickListener.
        helper.addOnClickListener(R.id.ll1);
        // The position is captured at bind time, and the listener below uses this value.
        int pos = helper.getAdapterPosition();
        helper.setText(R.id.tv_day, item.getWeek());
        CheckBox checkBox = helper.getView(R.id.cb_day);
        checkBox.setText(item.getTime());
        // The listener is attached before setChecked below, so binding a row fires it with that
        // row's state.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //当点击对应的checkbox的时候  就设置恢复默认状态  将所有的map移除 因为保证checkbox的唯一性,而且当map.size=0的时候  也就是所有的都没有选中
                if (isChecked) {
                    map.clear();
                    map.put(pos, true);
                    checkedPosition = pos;
                    mOnDayChecked.onDayCheckedListener(pos);
                }
                //当复用的时候也会执行到这  就导致当复用滑出屏幕可视区域的item的时候 也会将它的状态取消选择
                if(onBind){
                    return;
                }
                notifyDataSetChanged();
            }
        });
        onBind = true;
        // Only the presence of the key is tested; the Boolean stored with it is not read.
        if (map != null && map.containsKey(pos)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        onBind = false;
    }


    /**
     * True only while convert is applying the stored state to a box.
     */
    public boolean onBind;

    public interface onDayChecked {
        void onDayCheckedListener(int position);
    }

}
