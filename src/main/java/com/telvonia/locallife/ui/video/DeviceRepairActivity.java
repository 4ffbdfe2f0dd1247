/*
 * Collects a device repair report. The user toggles fault categories in a grid, adds photos by
 * camera or gallery, types a remark, and submits everything as one upload. deviceRepairBeanList
 * holds the three fault options, and their positions matter because saveRepair reads index 0, 1
 * and 2 as the lock, box and other flags. mPhotoDatas holds the photo paths and is shared with the
 * photo adapter. A tap on a photo or on the add tile calls initView with a position (-1 means
 * append), which leads to takePic or selectPic; their results change mPhotoDatas and the add
 * tile's visibility. Submit requires at least one photo and one fault, then calls saveRepair,
 * which reads the device id from the intent extra "MID".
 */
package com.telvonia.locallife.ui.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.NetFileHelpter;
import com.example.networklibrary.network.api.NetFileInterface;
import com.example.networklibrary.network.api.bean.home.UploadImagesBean;
import com.example.videolibra.video.camera.util.ToastSuccessUtil;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.AddNewPhotoAdapter;
import com.telvonia.locallife.app.ConfigType;
import com.telvonia.locallife.app.Latte;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.IDialogListener;
import com.telvonia.locallife.dialog.SelectorDialog;
import com.telvonia.locallife.utils.ToastUtil;
import com.telvonia.locallife.view.ScrollGridView;
import com.google.gson.Gson;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DeviceRepairActivity extends BaseActivity {
    @BindView(R.id.sgv_device_repair_item)
    ScrollGridView mTypeGrid;
    /**
     * The three fault options in a fixed order; saveRepair maps positions 0, 1 and 2 to the
     * lockFault, boxFault and otherFault fields, so reordering here changes what is reported.
     */
    private List<DeviceRepairBean> deviceRepairBeanList;

    private DeviceRepairAdapter deviceRepairAdapter;
    @BindView(R.id.rcl_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_device_repair_remark)
    EditText mRemarkEt;
    /**
     * The add-photo tile shown after the photos; clicking it opens the selector in append mode
     * (position -1).
     */
    View mFooterView;
    AddNewPhotoAdapter mPhotoAdapter;
    /**
     * Local file paths of the chosen photos, and the same list the photo adapter displays, so
     * every change must be followed by notifyDataSetChanged to be drawn.
     */
    ArrayList<String> mPhotoDatas = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_device_repair;
    }

    @Override
    public void initData() {
        deviceRepairBeanList = new ArrayList<>();
        deviceRepairBeanList.add(new DeviceRepairBean(getResources().getString(R.string.tv_device_repair_damage_lock), false));
        deviceRepairBeanList.add(new DeviceRepairBean(getResources().getString(R.string.tv_device_repair_damage_box), false));
        deviceRepairBeanList.add(new DeviceRepairBean(getResources().getString(R.string.othor), false));
        deviceRepairAdapter = new DeviceRepairAdapter(this, deviceRepairBeanList);
        mTypeGrid.setAdapter(deviceRepairAdapter);
        mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped category, so several faults can be selected at once;
                // notifying the adapter redraws the selected and unselected icons.
                deviceRepairBeanList.get(position).setSelect(!deviceRepairBeanList.get(position).isSelect());
                deviceRepairAdapter.notifyDataSetChanged();
            }
        });

        // Inflated without a parent so the adapter can attach it as its footer.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.item_addphoto_footer, null, false);
        // Photos are laid out four per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mPhotoAdapter = new AddNewPhotoAdapter(R.layout.item_new_addphoto, mPhotoDatas);
        mPhotoAdapter.setFooterView(mFooterView);
        // Makes the add tile flow into the grid as one more cell after the photos.
        mPhotoAdapter.setFooterViewAsFlow(true);
        mPhotoAdapter.bindToRecyclerView(mRecyclerView);
        initClick();
    }

    /**
     * Wires three paths: tapping a photo replaces it at its position, tapping the footer appends,
     * and tapping a cell's delete icon removes that path.
     */
    private void initClick() {
        mPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initView(position);
            }
        });

        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initView(-1);
            }
        });

        mPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a cell is handled; other child clicks are ignored.
                if (view.getId() == R.id.iv_delete) {
                    mPhotoDatas.remove(position);
                    mPhotoAdapter.notifyDataSetChanged();
                    // Shows the add tile again so the freed slot can be filled.
                    if (mPhotoDatas.size() != 4) {
                        mPhotoAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Progress dialog that the upload callbacks dismiss when it is showing.
     */
    ProgressDialog pd;
    SelectorDialog selectorDialog;

    /**
     * Builds a new bottom-anchored selector with a take-photo option and a pick-from-album option,
     * and stores it in selectorDialog so the listeners can dismiss it. pos is passed on unchanged:
     * a value of 0 or more replaces that photo, and -1 appends.
     */
    private void initView(final int pos) {
        selectorDialog = new SelectorDialog(this, getWindowManager(), Gravity.BOTTOM);
        selectorDialog.initDialog();
        selectorDialog.setOneText("拍照");
        selectorDialog.setTwoText("从手机相册选择");
        selectorDialog.setCancelClickListener(new IDialogListener() {
            @Override
            public void dialogListener(Object... object) {
                selectorDialog.setDismiss();
            }
        });
        selectorDialog.setOneClickListener(new IDialogListener() {
            @Override
            public void dialogListener(Object... object) {
                // Launches the camera first and then dismisses the selector.
                takePic(pos);
                selectorDialog.setDismiss();
            }
        });
        selectorDialog.setOnTwoClickListener(new IDialogListener() {
            @Override
            public void dialogListener(Object... object) {
                selectPic(pos);
                selectorDialog.setDismiss();
            }
        });

    }


    /**
     * Opens the camera, and on a result stores the captured image path. With photos [a, b], pos 1
     * gives [a, new] and pos -1 gives [a, b, new]; that third photo fills the set, so the add tile
     * is hidden.
     */
    private void takePic(final int pos) {
        Album.camera(this)
                .image() // Image capture.
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        // Removing and then inserting at the same index replaces the photo in
                        // place and keeps the order of the others.
                        if (pos != -1) {
                            mPhotoDatas.remove(pos);
                            mPhotoDatas.add(pos, result);
                        } else {
                            mPhotoDatas.add(result);
                        }
                        // Three photos is treated as full, so the add tile is hidden; any other
                        // count shows it.
                        if (mPhotoDatas.size() == 3) {
                            mPhotoAdapter.getFooterLayout().setVisibility(View.GONE);
                        } else {
                            mPhotoAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                        }
                        mPhotoAdapter.notifyDataSetChanged();
                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling the camera leaves the list unchanged.
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                })
                .start();
    }

    /**
     * 选择照片逻辑
     */
    private void selectPic(final int pos) {
        // In append mode the picker allows only the free slots, for example 3 - 1 = 2 when one
        // photo exists; in replace mode exactly one image may be picked.
        int selectCount;
        if (pos == -1) {
            selectCount = 3 - mPhotoDatas.size();
        } else {
            selectCount = 1;
        }
        Album.image(this)
                .multipleChoice()
                .requestCode(100)
                .camera(true)
                .columnCount(4)
                .filterMimeType(new Filter<String>() {
                    // Returning true for GIF MIME types filters them out, and
                    // afterFilterVisibility(false) hides them in the picker.
                    @Override
                    public boolean filter(String attributes) {
                        return attributes.contains("image/gif");
                    }
                })
                .selectCount(selectCount)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {

                        // Appends every picked path in the order the picker returns them.
                        if (pos == -1) {  //添加
                            for (int i = 0; i < result.size(); i++) {
                                mPhotoDatas.add(result.get(i).getPath());
                            }
                            mPhotoAdapter.notifyDataSetChanged();
                        } else {
                            // Replaces the photo at pos with the first result; selectCount is 1
                            // here, so only one image comes back.
                            mPhotoDatas.remove(pos);
                            mPhotoDatas.add(pos, result.get(0).getPath());
                            mPhotoAdapter.notifyDataSetChanged();
                        }

                        // Recomputes the add tile's visibility after either branch: it is hidden
                        // at three photos and shown otherwise.
                        if (mPhotoDatas.size() == 3) {
                            mPhotoAdapter.getFooterLayout().setVisibility(View.GONE);
                        } else {
                            mPhotoAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, String result) {

                    }
                })
                .start();
    }

    /**
     * Bound by ButterKnife to the back and submit views.
     */
    @OnClick({R.id.rl_device_repair_back, R.id.ll_device_repair_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_device_repair_submit:
                // Checks the photo count first, then whether any fault category is selected; each
                // failed check shows its own prompt and stops before saveRepair.
                if (mPhotoDatas.size() != 0 && mPhotoDatas != null) {
                    boolean isSelect = false;
                    for (int i = 0; i < deviceRepairBeanList.size(); i++) {
                        if (deviceRepairBeanList.get(i).isSelect()) {
                            isSelect = true;
                            break;
                        }
                    }
                    if (isSelect) {
                        saveRepair();
                    } else {
                        ToastUtil.showShort(this, getString(R.string.tv_device_repair_info_prompt));
                    }
                } else {
                    ToastUtil.showShort(this, getString(R.string.select_phont_must_one));
                }
                break;
            case R.id.rl_device_repair_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the form fields: mId from the "MID" intent extra, "1" or "0" for each fault flag, and
     * the trimmed remark. It turns each stored path into a File and sends fields and files
     * together to the repair endpoint through NetFileHelpter.
     */
    private void saveRepair() {
        Map<String, String> params = new HashMap<>();
        params.put("mId",getIntent().getStringExtra("MID"));
        // Positions must match the order the options were added in initData.
        params.put("lockFault",deviceRepairBeanList.get(0).isSelect()?"1":"0");
        params.put("boxFault",deviceRepairBeanList.get(1).isSelect()?"1":"0");
        params.put("otherFault",deviceRepairBeanList.get(2).isSelect()?"1":"0");
        params.put("remark", mRemarkEt.getText().toString().trim());
        List<File> files=new ArrayList<>();
        for(int i=0;i<mPhotoDatas.size();i++){
            File file = new File(mPhotoDatas.get(i));
            files.add(file);
        }
        // The endpoint is the API_HOST value from the Latte configuration plus a fixed path.
        String url = Latte.getConfiguration(ConfigType.API_HOST.name()) + "/api/v1.0/expressBox/addExpressBoxRepair";
        Log.d("TAG", "saveRepair: -=---"+new Gson().toJson(files)+"\n"+url);
        NetFileHelpter.upLoadToServer(this, url, params, files, new NetFileInterface() {
            @Override
            public void success(String result) {
                Log.d("DeviceRepairActivity", "success: 上传成功");
                ToastSuccessUtil.showShort(DeviceRepairActivity.this, getString(R.string.tv_device_repair_submit_success));
                // Shows the success toast, then opens FacilityDetailActivity.
                startActivity(new Intent(DeviceRepairActivity.this,FacilityDetailActivity.class));
            }

            @Override
            public void fail(String msg, int errorCode) {
                Log.d("DeviceRepairActivity", "fail:上传失败 ");
                // On failure only a prompt is shown; the photos, selections and remark stay in
                // place, so the user can submit again.
                ToastUtil.showShort(DeviceRepairActivity.this,getString(R.string.tv_device_repair_dialog_prompt));
            }
        });
    }

    /**
     * Server URLs returned by uploadPic for the uploaded images.
     */
    List<String> upLoadUrl = new ArrayList<>();

    /**
     * Uploads the photos as multipart parts named "images" with type image/jpg; it runs the
     * request on a new thread and handles the result on the main thread. On success it stores the
     * returned URLs and calls saveRepair. It returns early when there are no photos.
     */
    private void uploadPic() {

        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.clear();
        if (mPhotoDatas.size() == 0) {
            return;
        }

        for (int i = 0; i < mPhotoDatas.size(); i++) {
            File file = new File(mPhotoDatas.get(i));
            parts.add(MultipartBody.Part.createFormData("images", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file)));
        }
        NetWorkManager.getRequest().uploadImages(parts).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<UploadImagesBean>() {
            @Override
            public void onNext(final UploadImagesBean data) {
                // Clears the list before adding, so a repeated upload does not pile up old URLs.
                upLoadUrl.clear();
                upLoadUrl.addAll(data.getData());
                saveRepair();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Checks for null because the progress dialog may never have been created.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void setActivity(Activity activity, Class<?> moduleClass) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
