/*
 * Collects the owner's name, an ID number and a face photo for the room chosen on earlier screens,
 * whose ids and address parts arrive as intent extras. Tapping the photo opens the camera through
 * Album, saves the local path in url and shows a preview. Submitting checks the three inputs and
 * calls uploadPic, which uploads the photo as multipart. On success it stores the returned URL and
 * calls initNetWork, which builds a MeAddBuildingBean with the URL plus a compressed base64 copy
 * and sends it through MeHouseApi. A successful binding closes the activities tracked by
 * AppManager and opens MeHouseActivity unless the "integral" preference is 1.
 */
package com.telvonia.locallife.ui.me.house;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.UploadImagesBean;
import com.example.networklibrary.network.api.bean.me.house.MeAddBuildingBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.me.house.IMeAddBuildingListener;
import com.telvonia.locallife.api.me.house.MeHouseApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.AppManager;
import com.telvonia.locallife.utils.CommonUtils;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.xuexiang.xutil.data.SPUtils;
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

/**
 * @ClassName MeHouseAddBuildingActivity
 * @Description 填写业主信息
 */
public class MeHouseAddBuildingActivity extends BaseActivity {
    @BindView(R.id.me_house_add_building_tv)
    TextView tvMeTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_pic)
    ImageView mPicIv;
    /**
     * Dismissed in the upload observer's setActivity callback if it exists and is showing.
     */
    ProgressDialog pd;
    /**
     * Both ids default to 0 when the extra is absent.
     */
    private long mCommunityId, mRoomId;
    private String mCommunityName, mRegionTypeName, mBuildingNumber, mUnitNumber, mRoomNumber;
    /**
     * url holds the local camera photo path, and an empty value blocks submission; uploadUrl holds
     * the server URL returned by uploadPic.
     */
    private String url = "";
    private String uploadUrl = "";

    @Override
    protected void getIntentData(Intent intent) {
        mCommunityId = intent.getLongExtra("communityId", 0);
        mRoomId = intent.getLongExtra("roomId", 0);
        mCommunityName = intent.getStringExtra("communityName");
        mRegionTypeName = intent.getStringExtra("regionTypeName");
        mBuildingNumber = intent.getStringExtra("buildingNumber");
        mUnitNumber = intent.getStringExtra("unitNumber");
        mRoomNumber = intent.getStringExtra("roomNumber");
        // The extras are read before the base class handles the intent.
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        // Joins the address parts with no separators, e.g. "Garden" + "North" + "3" + "2" + "单元" +
        // "501" gives "GardenNorth32单元501"; a missing string extra appears as "null".
        tvMeTitle.setText(mCommunityName + mRegionTypeName + mBuildingNumber + mUnitNumber + "单元" + mRoomNumber);
    }


    @Override
    protected void initNetWork() {
        // Called from the upload observer once uploadUrl is known, so the request carries both the
        // uploaded URL and the inline photo.
        MeAddBuildingBean addBuildingBean = new MeAddBuildingBean();
        addBuildingBean.communityId = mCommunityId;
        addBuildingBean.roomId = mRoomId;
        addBuildingBean.memberName = etName.getText().toString().trim();
        // The mobile number comes from the value stored in MMKV under "phoneNumber", not from a
        // form field.
        addBuildingBean.memberMobile = MMKVUtil.getStringValue("phoneNumber");
        // idCard is read from etPhone, which the validation messages treat as the ID number field.
        addBuildingBean.idCard = etPhone.getText().toString();
        // 压缩图片
        File compressedImageFile = new CompressHelper.Builder(this)
                .setQuality(60)
                .build()
                .compressToFile(new File(url));
        // The photo at url is compressed at quality 60 and sent inline as base64.
        addBuildingBean.photoData = CommonUtils.imageToBase64(compressedImageFile.getPath());
        addBuildingBean.photoUrl = uploadUrl;
        MeHouseApi.getInstance().setApiData(this, addBuildingBean).meAddBuildingListener(new IMeAddBuildingListener() {
            @Override
            public void meAddBuildingListener(String message, int result) {
                // A result of 1 means the binding succeeded; any other result only shows the
                // server message.
                if (result == 1) {
                    AppManager.getAppManager().finishAllActivity();
                    // An "integral" flag of 1 is reset to 0 and no house list is opened; otherwise
                    // MeHouseActivity is started.
                    if (SPUtils.getInt(SPUtils.getDefaultSharedPreferences(), "integral", 0) == 1) {
                        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "integral", 0);
                    } else {
                        startActivity(new Intent(MeHouseAddBuildingActivity.this, MeHouseActivity.class));
                    }
                    // This screen finishes in either success case.
                    finish();
                } else {
                    MyToast.errorShortToast(message);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @OnClick({R.id.ry_me_add_house, R.id.bt_me_add_house, R.id.iv_pic})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_me_add_house:
                finish();
                break;
            case R.id.bt_me_add_house: //添加房屋信息
                // Checks run in order: name, then ID number, then photo; the first failure shows a
                // toast and nothing is uploaded.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    MyToast.promptShortToast("业主姓名不能为空");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    MyToast.promptShortToast("身份证号不能为空");
                } else if (TextUtils.isEmpty(url)) {
                    MyToast.promptLongToast("请先拍摄人脸照片");
                } else {
                    // The upload must come first because the binding request needs the URL it
                    // returns.
                    uploadPic();
                }
                break;
            case R.id.iv_pic: //人脸识别照片
                selectPic();
                break;

        }
    }

    private void uploadPic() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.clear();
        //创建文件
        File file = new File(url);
        // The part is named "images" and sent as image/jpeg; this uploads the uncompressed
        // original, while the compressed copy goes only into the base64 field.
        parts.add(MultipartBody.Part.createFormData("images", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)));
        NetWorkManager.getRequest().uploadImages(parts)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<UploadImagesBean>() {
                    @Override
                    public void onNext(UploadImagesBean uploadImagesBean) {
                        // Only the first returned URL is used; an empty list submits nothing and
                        // shows no message.
                        if (uploadImagesBean.getData().size() != 0) {
                            uploadUrl = (String) uploadImagesBean.getData().get(0);
                            initNetWork();
                        }

                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> a) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyToast.errorShortToast("图片上传失败");
                    }
                });
    }

    //拍摄照片
    private void selectPic() {
        // The camera result path replaces url and is previewed; cancelling leaves any earlier
        // photo in place.
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(int result, @NonNull @NotNull String path) {
                        url = path;
                        Glide.with(MeHouseAddBuildingActivity.this).load(url).into(mPicIv);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int result, @NonNull @NotNull String path) {
                    }
                })
                .start();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_me_house_add_building;
    }
}
