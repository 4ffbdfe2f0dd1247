/*
 * Lets the user pick a start date and an end date for a house member's validity period, then
 * submits them with the user-member and member ids from the launching intent. One date picker
 * serves both fields; mTimeType records which field opened it, so the picker callback knows where
 * to store the chosen timestamp. Each pick is checked against the other bound before it is kept.
 * Submitting is refused while either field still shows its placeholder hint, and a reply with flag
 * 1 closes the screen.
 */
package com.telvonia.locallife.ui.me.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.me.house.MeValidPeriodBean;
import com.telvonia.datapickerlibrary.CustomDatePicker;
import com.telvonia.datapickerlibrary.DateFormatUtils;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.me.house.MeHouseApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;

public class MeHouseSetValidPeriodActivity extends BaseActivity {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    private CustomDatePicker mDatePicker;
    /**
     * Both ids default to 0 when the intent lacks them.
     */
    private long mUserMemberId;
    private long mMemberId;
    /**
     * Milliseconds of the chosen start date; 0 means nothing has been chosen yet, which turns off
     * the ordering check when an end date is picked.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * -1 until a field is tapped; 1 means the picker is editing the start and 2 the end. With any
     * other value the callback only dismisses the picker.
     */
    private int mTimeType = -1;

    @Override
    public int getLayout() {
        return R.layout.activity_me_house_set_valid_period;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mUserMemberId = intent.getLongExtra("userMemberId", 0);
        mMemberId = intent.getLongExtra("memberId", 0);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        initDatePicker();
    }

    private void initDatePicker() {
        // Dates can be picked from the current moment up to a fixed end date parsed from the
        // string below.
        long nowStr = System.currentTimeMillis();
        long endStr = DateFormatUtils.str2Long("2035年12月31日", false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Example: with an end date T already stored, picking T plus one day as the start
                // is rejected with a toast and the picker stays open, while picking T or earlier
                // is kept.
                if (mTimeType == 1) {
                    if (mEndTime > 0 && timestamp > mEndTime) {
                        MyToast.errorShortToast("结束时间不能小于开始时间");
                        return;
                    }
                    mStartTime = timestamp;
                    // Clearing the hint marks the field as filled for the checks in onClick.
                    tvStartTime.setHint("");
                    tvStartTime.setText(DateFormatUtils.long2Str(timestamp, false));

                } else if (mTimeType == 2) {
                    // Equal dates pass both checks, so a period that starts and ends on the same
                    // day is accepted.
                    if (mStartTime > 0 && timestamp < mStartTime) {
                        MyToast.errorShortToast("结束时间不能小于开始时间");
                        return;
                    }
                    mEndTime = timestamp;
                    tvEndTime.setHint("");
                    tvEndTime.setText(DateFormatUtils.long2Str(timestamp, false));
                }
                // Reached only after a pick has been stored; the rejected branches return before
                // it, so the picker stays open for another choice.
                mDatePicker.setDismiss(true);
            }
        }, nowStr, endStr);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不显示滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    @OnClick({
            R.id.ry_me_add_house,
            R.id.tv_start_time,
            R.id.tv_end_time,
            R.id.bt_me_add_member,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_me_add_house:
                finish();
                break;
            case R.id.tv_start_time:
                mTimeType = 1;
                // While the placeholder hint is still there, the picker opens on today; after a
                // pick the hint is empty and the picker opens on the date already shown.
                if (TextUtils.equals(tvStartTime.getHint().toString().trim(), "选择时间")) {
                    mDatePicker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
                } else {
                    mDatePicker.show(tvStartTime.getText().toString().trim());
                }
                break;
            case R.id.tv_end_time:
                mTimeType = 2;
                if (TextUtils.equals(tvEndTime.getHint().toString().trim(), "选择时间")) {
                    mDatePicker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
                } else {
                    mDatePicker.show(tvEndTime.getText().toString().trim());
                }
                break;
            case R.id.bt_me_add_member:
                // Checks the hints rather than the stored timestamps, because a hint is cleared
                // only when a pick is stored.
                if (TextUtils.equals(tvStartTime.getHint().toString().trim(), "选择时间")
                        || TextUtils.equals(tvEndTime.getHint().toString().trim(), "选择时间")) {
                    MyToast.promptShortToast("请选择时间");
                    return;
                }

                MeValidPeriodBean meValidPeriodBean = new MeValidPeriodBean();
                meValidPeriodBean.userMemberId = mUserMemberId;
                meValidPeriodBean.memberId = mMemberId;
                // The picker's millisecond timestamps are sent unchanged.
                meValidPeriodBean.startDate = mStartTime;
                meValidPeriodBean.endDate = mEndTime;
                MeHouseApi.getInstance().setApiData(this, meValidPeriodBean).meSetValidPeriodListener((String message, int flag) -> {
                    // Only flag 1 closes the screen; any other flag leaves both dates in place so
                    // the user can try again.
                    if (flag == 1) {
                        MyToast.successShortToast("设置成功");
                        finish();
                    } else {
                        MyToast.successShortToast("设置失败");
                    }
                });
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the picker once the screen is destroyed.
        mDatePicker.onDestroy();
    }
}
