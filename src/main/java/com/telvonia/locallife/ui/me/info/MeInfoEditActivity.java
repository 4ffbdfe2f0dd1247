/*
 * Lets the user edit a profile: choose an avatar by camera or gallery, enter nickname, gender, age
 * and remark, then submit. An image path reaches uploadImage from onActivityResult; uploadImage
 * halves the bitmap on a worker thread, saves it and posts it as a multipart part. The path the
 * server returns is kept in mPhoto and shown in the avatar view. On submit, onClick checks the
 * fields and sends them with mPhoto through MeUserInfoApi, closing the screen only when the result
 * is 1. The request codes given to camera and gallery are the same constants that onActivityResult
 * dispatches on.
 */
package com.telvonia.locallife.ui.me.info;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.me.used.UpdateInfoBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.example.refreshlibrary.util.DensityUtil;
import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.api.me.info.MeUserInfoApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.IDialogListener;
import com.telvonia.locallife.dialog.SelectorDialog;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.BitmapToFile;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MeInfoEditActivity extends BaseActivity {

    @BindView(R.id.me_info_edit_avatar_iv)
    ImageView meInfoEditAvatarIv;
    @BindView(R.id.me_info_edit_avatar_nick)
    EditText meInfoEditAvatarNick;
    @BindView(R.id.me_info_edit_avatar_age)
    EditText meInfoEditAvatarAge;
    @BindView(R.id.me_info_edit_avatar_select_boy)
    RadioButton meInfoEditAvatarSelectBoy;
    @BindView(R.id.me_info_edit_avatar_select_girl)
    RadioButton meInfoEditAvatarSelectGirl;
    @BindView(R.id.me_info_edit_avatar_remark)
    EditText meInfoEditAvatarRemark;

    /**
     * A new dialog is built on every avatar click, and its listeners read this field to dismiss
     * whichever dialog is current.
     */
    private SelectorDialog selectorDialog;

    @Override
    public int getLayout() {
        // This layout must contain every id bound here and in onClick, because the binding fails
        // on any missing view.
        return R.layout.activity_info_edit;
    }

    @Override
    public void initData() {

        Drawable drawableLeft = getResources().getDrawable(R.drawable.me_gender_ck_man_bg);
        drawableLeft.setBounds(0, 0, DensityUtil.dp2px(31), DensityUtil.dp2px(31));//必须设置图片大小，否则不显示
        // setCompoundDrawables draws with the bounds set just above (31dp square), unlike the
        // intrinsic-bounds variant, so the setBounds call has to come first.
        meInfoEditAvatarSelectBoy.setCompoundDrawables(drawableLeft, null, null, null);
        meInfoEditAvatarSelectBoy.setCompoundDrawablePadding(DensityUtil.dp2px(10));

        Drawable drawableLeft1 = getResources().getDrawable(R.drawable.me_gender_ck_girl_bg);
        drawableLeft1.setBounds(0, 0, DensityUtil.dp2px(31), DensityUtil.dp2px(31));//必须设置图片大小，否则不显示
        meInfoEditAvatarSelectGirl.setCompoundDrawables(drawableLeft1, null, null, null);
        meInfoEditAvatarSelectGirl.setCompoundDrawablePadding(DensityUtil.dp2px(10));
    }

    /**
     * These two request codes must stay distinct, since onActivityResult tells camera results from
     * gallery results only by them.
     */
    private final int PHOTO_P_CAMERA = 1;
    private final int PHOTO_P_GALLERY = 2;
    //照片保存的路径
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/lfsq/";
    //图片的文件名称
    private final String PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Set by camera() just before the capture intent starts and read back when the camera result
     * arrives; it stays null if camera() has not run in this instance.
     */
    private File tempFile;//照片缓存文件

    /**
     * 判断sdcard是否被挂载
     */
    public boolean hasSdcard() {
        // Returns true only for MEDIA_MOUNTED, so a read-only or removed card counts as
        // unavailable.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 拍照获取
     */
    public void camera(int ph) {
        if (hasSdcard()) {
            File file = new File(IMAGE_DIR);
            if (!file.exists()) {
                // mkdir creates only the last directory level, and its result is not checked.
                file.mkdir();
            }
            // The millisecond prefix gives each shot its own name, e.g. "<millis>_temp_photo.jpg",
            // so an earlier capture is not overwritten.
            tempFile = new File(file, System.currentTimeMillis() + "_" + PHOTO_FILE_NAME);

            /*指定获取图片的位置,用于解决Android 7.0以上版本报出fileuriexposedexception.的异常*/
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                // The authority must match a FileProvider declared in the manifest, and
                // getUriForFile throws IllegalArgumentException if tempFile is outside that
                // provider's configured paths.
                uri = FileProvider.getUriForFile(this, "com.telvonia.locallife.FileProvider", tempFile);
            } else {
                uri = Uri.fromFile(tempFile);
            }

            Intent intent = new Intent();
            // EXTRA_OUTPUT makes the camera app write the full image into tempFile, which is why
            // the result handler reads tempFile rather than the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // ph comes back as requestCode in onActivityResult.
            startActivityForResult(intent, ph);
        } else {
            toastShortMessage("未找到存储卡，无法拍照！");
        }
    }

    /**
     * 从相册中取图片
     */
    public void gallery(int ph) {
        // ACTION_PICK on the external images URI returns the chosen item as a content Uri in
        // data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, ph);
    }

    /**
     * 用户相机返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through, leaving the avatar and mPhoto unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_P_GALLERY) {//如果是直接从相册获取
                if (null != data) {
                    Uri uri = data.getData();
                    // uploadImage decodes from a file path, so the content Uri is resolved to a
                    // path through the DATA column.
                    Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                    // A null cursor, a missing DATA column or an empty cursor all lead to a null
                    // path, which shows the failure toast and stops.
                    int img_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    String path = img_index >= 0 && cursor.moveToFirst() ? cursor.getString(img_index) : null;
                    if (path == null) {
                        toastShortMessage("图片获取失败，请稍后再试！");
                        return;
                    }

                    uploadImage(path);//上传图片

                }
            } else if (requestCode == PHOTO_P_CAMERA) {//如果是调用相机拍照时
                if (resultCode != 0) {
                    if (hasSdcard()) {
                        // tempFile is null if no capture was started from this instance.
                        if (tempFile != null) {
                            uploadImage(tempFile.getPath());//上传图片
                            Log.i("images", "拿到照片path=" + tempFile.getPath());
                        } else {
                            Toast.makeText(this, "相机异常请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        toastShortMessage("未找到存储卡，无法存储照片！");
                    }
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(final String path) {

        // Decoding, scaling and writing the image run here, off the UI thread; the upload request
        // is also subscribed from this thread.
        new Thread() {
            @Override
            public void run() {

                // Existence is only logged; a missing file is caught below when decodeFile returns
                // null.
                File file = new File(path);
                if (file.exists()) {
                    Log.d("images", "源文件存在" + path);
                } else {
                    Log.d("images", "源文件不存在" + path);
                }

                /**
                 * 压缩图片
                 */
                File uploadFileDir = new File(IMAGE_DIR);
                if (!uploadFileDir.exists()) {
                    uploadFileDir.mkdir();
                }

                //压缩上传图片
                File uploadFile = new File(uploadFileDir + "/" + PHOTO_FILE_NAME);
                //解析成bitmap
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // decodeFile returns null for a missing or undecodable file, and the upload then
                // ends with only a log line.
                if (bitmap == null) {
                    Log.d("images", "图片解析失败" + path);
                    return;
                }
                //压缩成原来的倍数
                Matrix matrix = new Matrix();
                // Scaling both sides by 0.5 keeps a quarter of the pixels, e.g. 4000x3000 becomes
                // 2000x1500; the true filter flag below smooths the downscale.
                float scaleWight = 0.5f;
                float scaleHeight = 0.5f;
                matrix.setScale(scaleWight, scaleHeight);
                //生成压缩后的bitmap
                Bitmap bitmapScale = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // Only the name "temp_photo.jpg" is passed, so every upload reuses that name;
                // BitmapToFile chooses where it goes, and its returned path is what gets uploaded.
                String uploadFilePath = BitmapToFile.saveBitMapToFile(MeInfoEditActivity.this, uploadFile.getName(), bitmapScale, true);
                if (uploadFilePath == null) {
                    Log.d("images", "压缩后的文件保存失败" + uploadFile.getAbsolutePath());
                    return;
                }
                // This check looks at the IMAGE_DIR copy and only logs; the upload below reads
                // uploadFilePath.
                if (uploadFile.exists()) {
                    Log.d("images", "压缩后的文件存在---->" + uploadFilePath);
                } else {
                    Log.d("images", "压缩后的不存在" + uploadFile.getAbsolutePath());
                }
                // The part is sent under form field "image" with media type "image/jpg", streaming
                // the saved file.
                MultipartBody.Part partFile = MultipartBody.Part.createFormData("image", uploadFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), new File(uploadFilePath)));
                NetWorkManager.getRequest().uploadImage(partFile)
                        .compose(ResponseTransformer.handleResult())
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                            @Override
                            public void onNext(Response<CommonEmptyData> commonDataResponse) {
                                // The server path is stored for submit and drawn into the avatar;
                                // if no upload succeeds, mPhoto stays null and is sent as such.
                                mPhoto = commonDataResponse.getData().path;

                                // circleCrop draws a round avatar, and the default avatar drawable
                                // shows when the path is null or fails to load.
                                Glide.with(mContext)
                                        .load(commonDataResponse.getData().path)
                                        .fallback(R.drawable.icon_me_avatar)
                                        .error(R.drawable.icon_me_avatar)
                                        .circleCrop()
                                        .into(meInfoEditAvatarIv);

                                Logger.e("path---->" + commonDataResponse.getData().path);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Error handling is left to MyObserver; mPhoto and the avatar keep
                                // their previous values.
                                super.onError(e);
                            }

                            @Override
                            public void setActivity(Activity context, Class<?> cls) {
                                // Ignores the arguments it gets and always hands this activity and
                                // LoginActivity to the base implementation.
                                super.setActivity(MeInfoEditActivity.this, LoginActivity.class);
                            }
                        });
            }
        }.start();
    }

    /**
     * Written by the upload callback and read when the form is submitted.
     */
    private String mPhoto;

    /**
     * The ids listed here must be the same three that the binding wires to this method.
     */
    @OnClick({R.id.ry_remark_back, R.id.fy_remark_sub, R.id.me_info_edit_avatar_ry})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_info_edit_avatar_ry:
                // The first option starts the camera and the second the gallery; each dismisses
                // the dialog after starting its intent.
                selectorDialog = new SelectorDialog(this, getWindowManager(), Gravity.BOTTOM);
                selectorDialog.initDialog();
                selectorDialog.setOneText("拍照");
                selectorDialog.setTwoText("从手机相册选择");
                selectorDialog.setCancelClickListener(new IDialogListener() {
                    @Override
                    public void dialogListener(Object... objects) {
                        selectorDialog.setDismiss();
                    }
                });

                selectorDialog.setOneClickListener(new IDialogListener() {
                    @Override
                    public void dialogListener(Object... objects) {
                        camera(PHOTO_P_CAMERA);

                        selectorDialog.setDismiss();
                    }
                });

                selectorDialog.setOnTwoClickListener(new IDialogListener() {
                    @Override
                    public void dialogListener(Object... objects) {
                        gallery(PHOTO_P_GALLERY);
                        selectorDialog.setDismiss();
                    }
                });
                break;
            case R.id.ry_remark_back:
                finish();
                break;
            case R.id.fy_remark_sub:
                // Checks run in order nickname, gender, age; the first failure shows a toast and
                // returns without sending anything.
                if (TextUtils.isEmpty(meInfoEditAvatarNick.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入昵称");
                    return;
                }
                if (!meInfoEditAvatarSelectBoy.isChecked() && !meInfoEditAvatarSelectGirl.isChecked()) {
                    MyToast.promptShortToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(meInfoEditAvatarAge.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入年龄");
                    return;
                }

                UpdateInfoBean data = new UpdateInfoBean();
                data.photo = mPhoto;
                data.nickname = meInfoEditAvatarNick.getText().toString().trim();
                // Reached only when one button is checked, so unchecked boy means girl: boy gives
                // 1, girl gives 2.
                data.sex = meInfoEditAvatarSelectBoy.isChecked() ? 1 : 2;
                try {
                    // parseInt accepts an optional sign and digits within int range, so "25" gives
                    // 25, while "abc" or "99999999999" throw and show the age toast.
                    data.age = Integer.parseInt(meInfoEditAvatarAge.getText().toString().trim());
                } catch (NumberFormatException e) {
                    MyToast.promptShortToast("请输入正确的年龄");
                    return;
                }
                // The remark is optional and may be sent as an empty string.
                data.remark = meInfoEditAvatarRemark.getText().toString().trim();
                // Only a result of 1 counts as success and closes the screen; any other value
                // keeps the form open for another try.
                MeUserInfoApi.getInstance().setApiData(this, data).upDateInfoListener(result -> {
                    if (result == 1) {
                        MyToast.successShortToast("修改成功");
                        finish();
                    } else {
                        MyToast.errorShortToast("修改失败");
                    }
                });
                break;
        }
    }
}
