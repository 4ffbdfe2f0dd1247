/*
 * Draws one booking time slot as a text view showing the time, a tab and the remaining count, with
 * the time enlarged. The select string picks the look. "1" gives the selected background and "0"
 * the unselected one; both are clickable and register a child click on cb, which BookAdapter
 * listens for. "2" gives a grey background and grey text, with clicks turned off.
 */
package com.telvonia.locallife.adapter.shop;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.networklibrary.network.api.bean.shop.BookCountBean;
import com.telvonia.locallife.R;

import java.util.List;

public class BookDayAdapter extends BaseQuickAdapter<BookCountBean, BaseViewHolder> {

    public BookDayAdapter(int layoutResId, @Nullable List<BookCountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCountBean item) {
        TextView checkBox = helper.getView(R.id.cb);
        // For time "09:00" and number 3 the text is "09:00\t余3".
        SpannableString styledText = new SpannableString(item.getTime() + "\t" + ("余" + item.getNumber()));
        // The span runs from index 0 to the time's length, so in that example the five time
        // characters are drawn 1.5 times larger while the tab and the count keep their normal
        // size.
        styledText.setSpan(new RelativeSizeSpan(1.5f), 0, item.getTime().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        checkBox.setText(styledText);
        // A select value other than "1", "0" or "2" matches no case and changes no style.
        switch (item.getSelect()) {
            case "1":
                checkBox.setBackground(mContext.getResources().getDrawable(R.drawable.bg_book_selected));
                checkBox.setTextColor(mContext.getResources().getColor(R.color.color_333));
                helper.addOnClickListener(R.id.cb);
                checkBox.setClickable(true);
                break;
            case "0":
                checkBox.setBackground(mContext.getResources().getDrawable(R.drawable.bg_book_unselect));
                checkBox.setTextColor(mContext.getResources().getColor(R.color.color_333));
                helper.addOnClickListener(R.id.cb);
                checkBox.setClickable(true);
                break;
            case "2":
                // A full slot gets no child click listener, and its clicks are turned off.
                checkBox.setBackground(mContext.getResources().getDrawable(R.drawable.bg_book_unclick));
                checkBox.setTextColor(mContext.getResources().getColor(R.color.tv_gray));
                checkBox.setClickable(false);
                break;
        }

    }

}
