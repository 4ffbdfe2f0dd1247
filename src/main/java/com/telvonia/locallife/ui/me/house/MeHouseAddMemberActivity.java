/*
 * Collects a new household member's name, mobile number, ID number, member type, validity dates
 * (when that section is shown) and a camera photo, then submits them in two network steps.
 * initData fills the type labels and decides which sections show from the incoming memberType.
 * initDatePicker builds one picker that serves both the start and end fields, and mTimeType tells
 * its callback which field to fill. Submitting first validates the form. uploadPic then sends the
 * photo and, only when the reply holds at least one URL, calls submitData, which posts the member
 * record with that URL plus a compressed Base64 copy of the same photo.
 */
package com.telvonia.locallife.ui.me.house;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.UploadImagesBean;
import com.example.networklibrary.network.api.bean.me.house.MeAddMemberBean;
import com.telvonia.datapickerlibrary.CustomDatePicker;
import com.telvonia.datapickerlibrary.DateFormatUtils;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.me.house.MeHouseApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.CommonUtils;
import com.telvonia.locallife.utils.phone.number.util.AccountValidatorUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class MeHouseAddMemberActivity extends BaseActivity {

    /**
     * Label texts in display order. A label's index plus 2 becomes the member type that is sent,
     * so this order must stay in step with that mapping.
     */
    private List<String> labelData = new ArrayList<>();

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ly_lab)
    LinearLayout lyLab;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.ly_data)
    LinearLayout lyData;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    private CustomDatePicker mDatePicker;
    @BindView(R.id.iv_pic)
    ImageView mPicIv;
    @BindView(R.id.et_idnumber)
    TextView mIdNumberEt;
    /**
     * Member type sent as memberType. It starts at 2, which matches the first label, and is
     * overwritten by label clicks or forced to 3 when memberType is 4.
     */
    private int mPosition = 2;
    /**
     * Which date field opened the picker: -1 before either is tapped, 1 for start, 2 for end. With
     * any other value the picker callback stores nothing.
     */
    private int mTimeType = -1;
    /**
     * Chosen dates as millisecond timestamps. 0 means not chosen; the range checks treat 0 as no
     * bound, and 0 is what gets submitted when the date section stays hidden.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Empty until a photo is taken, and submit refuses to upload while it is empty. uploadPic and
     * submitData both read the photo from this path.
     */
    String url = "";//图片本地路径
    String uploadUrl = "";//上传图片返回的路径

    private long mMemberId;             //成员id
    private int mMemberType;             //成员类型

    @Override
    protected void getIntentData(Intent intent) {
        // Both extras default to 0 when absent. memberId is copied unchanged into the submitted
        // record, while memberType only picks the layout in initData.
        mMemberId = intent.getLongExtra("memberId", 0);
        mMemberType = intent.getIntExtra("memberType", 0);
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        labelData.add("家属");
        labelData.add("租客");
        labelData.add("托管");
        labelsView.setLabels(labelData);
        // The click handler both stores the type and toggles the date section. Position 0 gives
        // type 2 and hides the dates; positions 1 and 2 give types 3 and 4 and show them.
        labelsView.setOnLabelClickListener((label, data, position) -> {
            select(mPosition = position + 2);
        });
        // Type 1 shows the label row and starts with the date section hidden, matching the default
        // type 2. Type 4 hides the labels and fixes the type at 3. For any other value the
        // visibility set in the layout is kept.
        if (mMemberType == 1) {
            lyData.setVisibility(View.GONE);
            lyLab.setVisibility(View.VISIBLE);
        } else if (mMemberType == 4) {
            mPosition = 3;
            lyLab.setVisibility(View.GONE);
        }
        initDatePicker();
    }

    /**
     * Type 2 hides the date section, which also removes the date requirement from the submit
     * check; any other type shows it.
     */
    private void select(int position) {
        if (position == 2) {
            lyData.setVisibility(View.GONE);
        } else {
            lyData.setVisibility(View.VISIBLE);
        }
    }

    private void initDatePicker() {
        // These two timestamps are passed as the picker's begin and end bounds: now, and the end
        // of the fixed date string parsed below.
        long beginTimestamp = System.currentTimeMillis();
        long endTimestamp = DateFormatUtils.str2Long("2035年12月31日", false);
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // A start later than an already chosen end is refused with a toast, and so is an
                // end earlier than a chosen start; equal timestamps pass. Example: with the end
                // set to the 10th, picking the 12th as start hits the return.
                if (mTimeType == 1) {
                    if (mEndTime > 0 && timestamp > mEndTime) {
                        MyToast.errorShortToast("结束时间不能小于开始时间");
                        // Returning here skips the setDismiss(true) call below, so a refused pick
                        // does not dismiss the picker.
                        return;
                    } else {
                        mStartTime = timestamp;
                        // Clearing the hint marks the field as chosen. onClick compares the hint
                        // with "选择时间" to tell unset fields from set ones.
                        tvStartTime.setHint("");
                        tvStartTime.setText(DateFormatUtils.long2Str(timestamp, false));
                    }
                } else if (mTimeType == 2) {
                    if (mStartTime > 0 && timestamp < mStartTime) {
                        MyToast.errorShortToast("结束时间不能小于开始时间");
                        return;
                    } else {
                        mEndTime = timestamp;
                        tvEndTime.setHint("");
                        tvEndTime.setText(DateFormatUtils.long2Str(timestamp, false));
                    }
                }
                mDatePicker.setDismiss(true);
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_me_house_add_member;
    }

    /**
     * One handler serves the back row, the submit button, both date fields and the photo. The view
     * binding routes each of these clicks here.
     */
    @OnClick({R.id.ry_me_add_house, R.id.bt_me_add_member, R.id.tv_start_time, R.id.tv_end_time, R.id.iv_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ry_me_add_house:
                finish();
                break;
            //点击提交
            case R.id.bt_me_add_member:
                // Checks run in order and stop at the first failure, so only one prompt shows:
                // name, mobile format via AccountValidatorUtil, ID number, both dates when the
                // date section is visible, then the photo path. Only a form that passes all five
                // reaches uploadPic.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入姓名");
                } else if (!AccountValidatorUtil.isMobileNO(etPhone.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入手机号");
                } else if (TextUtils.isEmpty(mIdNumberEt.getText().toString())) {
                    MyToast.promptShortToast("请输入身份证号");
                } else if (lyData.getVisibility() == View.VISIBLE && (TextUtils.equals(tvStartTime.getHint().toString().trim(), "选择时间")
                        || TextUtils.equals(tvEndTime.getHint().toString().trim(), "选择时间"))) {
                    MyToast.promptShortToast("请选择时间");
                } else if (TextUtils.isEmpty(url)) {
                    MyToast.promptShortToast("请拍摄照片");
                } else
                    uploadPic();

                break;
            case R.id.tv_start_time:
                mTimeType = 1;
                // Until a date is chosen the picker opens on today; after that it reopens on the
                // text already shown in the field.
                if (TextUtils.equals(tvStartTime.getHint().toString().trim(), "选择时间"))
                    mDatePicker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
                else mDatePicker.show(tvStartTime.getText().toString().trim());
                break;
            case R.id.tv_end_time:
                mTimeType = 2;
                if (TextUtils.equals(tvEndTime.getHint().toString().trim(), "选择时间"))
                    mDatePicker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
                else mDatePicker.show(tvEndTime.getText().toString().trim());
                break;
            case R.id.iv_pic:
                selectPic();
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadPic() {
        // The photo goes up as a single multipart part named "images" with type image/jpeg, read
        // from the local camera path in url.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.clear();
        File file = new File(url);
        parts.add(MultipartBody.Part.createFormData("images", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file)));
        // The request runs on a new background thread and the reply is handled on the main thread,
        // where submitData reads the input fields and shows toasts.
        NetWorkManager.getRequest()
                .uploadImages(parts)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<UploadImagesBean>() {
                    @Override
                    public void setActivity(Activity activity, Class<?> clazz) {

                    }

                    @Override
                    public void onNext(@NonNull UploadImagesBean bean) {

                        // Only the first returned URL is used. An empty list ends the flow with no
                        // message and no submission.
                        if (bean.getData().size() != 0) {
                            uploadUrl = bean.getData().get(0);
                            submitData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyToast.errorShortToast("图片上传失败");
                    }
                });
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Both forms of the photo are sent: photoUrl from the upload reply, and photoData as
        // Base64 of a copy of the same photo compressed at quality 60.
        MeAddMemberBean meAddMemberBean = new MeAddMemberBean();
        meAddMemberBean.startDate = mStartTime;
        meAddMemberBean.endDate = mEndTime;
        meAddMemberBean.memberId = mMemberId;
        meAddMemberBean.memberName = etName.getText().toString().trim();
        meAddMemberBean.memberMobile = etPhone.getText().toString().trim();
        meAddMemberBean.memberType = mPosition;
        meAddMemberBean.idCard = mIdNumberEt.getText().toString();
        meAddMemberBean.photoUrl = uploadUrl;
        File newFile = new CompressHelper.Builder(this)
                .setQuality(60)
                .build()
                .compressToFile(new File(url));
        meAddMemberBean.photoData = CommonUtils.imageToBase64(newFile.getPath());
        //添加成员
        MeHouseApi.getInstance()
                .setApiData(this, meAddMemberBean)
                .meAddMemberListener((str, code) -> {
                    // Code 1 means success and closes the screen; MeHouseMemberListActivity
                    // reloads its list in onResume when it comes back into view. Any other code
                    // keeps this screen open with a prompt.
                    if (code == 1) {
                        MyToast.successShortToast("添加成功");
                        finish();
                    } else MyToast.promptShortToast("添加失败");
                });
    }

    /**
     * 拍照
     */
    private void selectPic() {
        Album.camera(this)
                .image() // Image capture.
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull @NotNull String result) {
                        //  当用户按下拍摄按钮的时候，回调到这里
                        Log.d("TAG", "onAction: ===" + result);
                        // The preview and url update together, so a second shot replaces the photo
                        // that will be uploaded. Cancelling leaves the previous photo in place.
                        Glide.with(MeHouseAddMemberActivity.this).load(result).into(mPicIv);
                        url = result;
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull @NotNull String result) {
                        //  当用户按下取消时，回调到这里

                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared picker created in initDatePicker.
        mDatePicker.onDestroy();
    }
}
