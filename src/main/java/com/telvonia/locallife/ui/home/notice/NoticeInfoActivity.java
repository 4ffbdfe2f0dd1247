/*
 * Shows one notice's details. The notice id read from the launching intent is passed to the notice
 * API in initData, and the callback fills the bound views. The isTop value picks one of two title
 * layouts, and the other fields are copied in as text. The content is rendered from HTML, and the
 * creation time is formatted as a year-month-day date. Tapping the back area closes the screen.
 */
package com.telvonia.locallife.ui.home.notice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.api.home.notice.NoticeApi;
import com.telvonia.locallife.base.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticeInfoActivity extends BaseActivity {

    @BindView(R.id.ly_notice_info_title)
    LinearLayout lyNoticeInfoTitle;
    @BindView(R.id.ly_notice_info_no_title)
    LinearLayout lyNoticeInfoNoTitle;
    @BindView(R.id.tv_notice_info_title)
    TextView tvNoticeInfoTitle;
    @BindView(R.id.tv_notice_info_no_title)
    TextView tvNoticeInfoNoTitle;
    @BindView(R.id.tv_notice_info_tp)
    TextView tvNoticeInfoTp;
    @BindView(R.id.tv_notice_info_address)
    TextView tvNoticeInfoAddress;
    @BindView(R.id.tv_notice_info_des)
    TextView tvNoticeInfoDes;
    @BindView(R.id.tv_notice_info_data)
    TextView tvNoticeInfoData;
    @BindView(R.id.tv_notice_info_number)
    TextView tvNoticeInfoNumber;

    /**
     * Defaults to 0 when the intent has no "noticeId" extra, and that 0 is sent to the API
     * unchanged.
     */
    private long mNoticeId;

    @Override
    public int getLayout() {
        return R.layout.activity_notice_info;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mNoticeId = intent.getLongExtra("noticeId", 0);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        NoticeApi.getInstance().setApiData(NoticeInfoActivity.this, mNoticeId).noticeInfoListener(data -> {
            // Only isTop == 1 shows the tag view and the titled layout. 0 and every other value
            // fall to the untitled layout, so the first and last branches behave the same.
            if (data.isTop == 0) {
                tvNoticeInfoTp.setVisibility(View.GONE);
                lyNoticeInfoTitle.setVisibility(View.GONE);
                lyNoticeInfoNoTitle.setVisibility(View.VISIBLE);
            } else if (data.isTop == 1) {
                tvNoticeInfoTp.setVisibility(View.VISIBLE);
                lyNoticeInfoTitle.setVisibility(View.VISIBLE);
                lyNoticeInfoNoTitle.setVisibility(View.GONE);
            } else {
                tvNoticeInfoTp.setVisibility(View.GONE);
                lyNoticeInfoTitle.setVisibility(View.GONE);
                lyNoticeInfoNoTitle.setVisibility(View.VISIBLE);
            }
            // Both title views get the title whichever layout is visible, so changing visibility
            // alone switches the look.
            tvNoticeInfoNoTitle.setText(data.title);
            tvNoticeInfoTitle.setText(data.title);
            tvNoticeInfoAddress.setText(data.communityName);
            tvNoticeInfoDes.setText(Html.fromHtml(data.content));
            // Concatenating with "" makes the count a String, so setText treats it as text rather
            // than as a resource id.
            tvNoticeInfoNumber.setText("" + data.viewNumber);
            // createDate is read as epoch milliseconds and formatted in the device's default time
            // zone. For example, 0 shows as 1970年01月01日 on a device set to UTC.
            Date date = new Date(data.createDate);
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String toDate = sdf.format(date);
            tvNoticeInfoData.setText(toDate);
        });
    }

    /**
     * Only ry_notice is bound to this handler, so the id check passes on every call and the
     * activity finishes.
     */
    @OnClick(R.id.ry_notice)
    public void onClick(View view) {
        if (view.getId() == R.id.ry_notice) {
            finish();
        }
    }
}
