/*
 * Collects a feedback or repair report for the current community: a text body of at least ten
 * characters, one label from a server-fetched list, and up to four photos taken with the camera or
 * picked from the album. With photos, submitting first uploads them all in one multipart request
 * and stores the returned URLs in upLoadUrl. Only then does it send the report; without photos it
 * sends the report straight away. The int extra "type" picks the title and hint, filters the label
 * request and is sent as the report type. A progress dialog opened on submit is closed when the
 * report request answers or fails, or when the upload fails.
 */
package com.telvonia.locallife.ui.home.communityproperty;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.home.AddFeedBackBean;
import com.example.networklibrary.network.api.bean.home.FeedBackLabelsBean;
import com.example.networklibrary.network.api.bean.home.UploadImagesBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.home.AddNewPhotoAdapter;
import com.telvonia.locallife.api.community_property.CommunityPropertyApi;
import com.telvonia.locallife.api.community_property.IAddFeedBackListener;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.IDialogListener;
import com.telvonia.locallife.dialog.SelectorDialog;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.google.gson.Gson;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddFeedBackActivity extends BaseActivity {

    @BindView(R.id.labels_feedback)
    LabelsView mLabelsView;
    @BindView(R.id.tv_community_name)
    TextView mCommunityNameTv;
    @BindView(R.id.rcl_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    EditText mContentEt;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    /**
     * Adapter over mPhotoDatas whose footer is the add-photo button; the pickers hide that footer
     * once four photos are chosen.
     */
    AddNewPhotoAdapter mPhotoAdapter;
    View mFooterView;
    SelectorDialog selectorDialog;

    /**
     * String copy of the stored community id, used only by the label request; submitFeedBack reads
     * the stored long again.
     */
    String communityId = "";
    /**
     * 1 selects feedback mode and any other value selects repair mode; it defaults to 1 when the
     * intent lacks the extra.
     */
    int type;
    List<FeedBackLabelsBean> mLabelsDatas = new ArrayList<FeedBackLabelsBean>();
    /**
     * Local file paths of the chosen photos, in display order; adapter positions index this list
     * directly, which the replace and delete handlers depend on.
     */
    ArrayList<String> mPhotoDatas = new ArrayList<String>();
    //上传的url
    ArrayList<String> upLoadUrl = new ArrayList<>();
    /**
     * labelId is what the report sends; it starts as the first loaded label and then follows the
     * user's taps.
     */
    String labelId, labelName;

    /**
     * Created on submit and checked for null and visibility before every dismiss, since the
     * callbacks can run after it was closed.
     */
    ProgressDialog pd;

    @OnClick({R.id.tv_submit, R.id.ly_community_ownerfeed_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_community_ownerfeed_back:
                finish();
                break;
            case R.id.tv_submit:
                // Checks run in order: empty text first, then length, so "hello" (5 chars) gets
                // the minimum-length toast and only text of 10 or more characters reaches the
                // upload.
                if (TextUtils.isEmpty(mContentEt.getText().toString())) {
                    toastShortMessage("请先填写反馈内容");
                } else if (mContentEt.getText().toString().length() < 10) {
                    toastShortMessage("反馈内容最少为10个字");
                } else {
                    // Indeterminate and non-cancelable, so the user cannot leave or resubmit until
                    // a callback dismisses it.
                    pd = ProgressDialog.show(this, "提示", "数据上传中", true, false);
                    // Photo URLs must exist before the report is built, so uploadPic calls
                    // submitFeedBack from its success callback instead of submitting here.
                    if (mPhotoDatas.size() != 0) {
                        uploadPic();
                    } else {
                        submitFeedBack();
                    }
                }
                break;
        }
    }

    /**
     * Builds the report from the current text, type, stored community id and name, upLoadUrl and
     * labelId, then posts it. A result of 1 counts as success and closes the screen; any other
     * value shows the failure toast and keeps the input for another try.
     */
    private void submitFeedBack() {
        AddFeedBackBean addFeedBackBean = new AddFeedBackBean();
        addFeedBackBean.backDesc = mContentEt.getText().toString();
        addFeedBackBean.backType = type;
        addFeedBackBean.communityId = MMKVUtil.getLongValuePN("communityId");
        addFeedBackBean.communityName = mCommunityNameTv.getText().toString();
        addFeedBackBean.picUrls = upLoadUrl;
        addFeedBackBean.backLabelId = labelId;
        Log.d("TAG", "submitFeedBack: ===" + new Gson().toJson(addFeedBackBean));
        CommunityPropertyApi.getInstance().setApiData(this, addFeedBackBean).addFeedBackListener(new IAddFeedBackListener() {
            @Override
            public void addFeedBackResultListener(int addResult) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (addResult == 1) {
                    MyToast.successShortToast("添加成功");
                    finish();
                } else {
                    MyToast.errorShortToast("添加失败");
                }
            }

            @Override
            public void onErrorListener() {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    //上传图片后提交反馈信息
    private void uploadPic() {
        // Each path becomes a form part named "images" with content type image/jpeg, whatever the
        // file's actual format.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.clear();
        //上传图片
        if (mPhotoDatas.size() != 0) {
            for (int i = 0; i < mPhotoDatas.size(); i++) {
                File file = new File(mPhotoDatas.get(i));
                parts.add(MultipartBody.Part.createFormData("images", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file)));
            }
            //将图片全部上传
            NetWorkManager.getRequest().uploadImages(parts)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<UploadImagesBean>() {
                        @Override
                        public void onNext(UploadImagesBean data) {
                            // Replaces rather than appends, so URLs from an earlier upload on this
                            // screen are not sent twice.
                            upLoadUrl.clear();
                            upLoadUrl.addAll(data.getData());
                            submitFeedBack();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed upload skips the report entirely; pressing submit again
                            // re-uploads every photo.
                            super.onError(e);
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                        }

                        @Override
                        public void setActivity(Activity activity, Class<?> clazz) {
                            // MyObserver's setActivity callback also ends the wait, so the dialog
                            // is closed here too.
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Wires the photo grid and label view. Position -1 marks adding new photos, and any other
     * value means replacing the photo at that index.
     */
    private void initClick() {
        //修改图片
        mPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initView(position);
            }
        });
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView(-1);
            }
        });
        mPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removal shifts later photos left, and the full redraw keeps every cell
                        // aligned with its new index.
                        mPhotoDatas.remove(position);
                        mPhotoAdapter.notifyDataSetChanged();
                        // A removal always leaves the list below the four-photo cap, so the add
                        // footer that the pickers hid is shown again.
                        if (mPhotoDatas.size() != 4) {
                            mPhotoAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        mLabelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // isSelect is not checked, so any select-change event sets labelId to that label;
                // position indexes mLabelsDatas directly because setLabels renders the same list
                // in order.
                labelId = mLabelsDatas.get(position).getBackLabelId();
                labelName = mLabelsDatas.get(position).getName();
            }
        });
    }

    /**
     * Builds a bottom dialog with a camera option and an album option. Both pass on the same
     * position, so the picture either replaces that index or, for -1, is appended, and each option
     * closes the dialog after starting its picker.
     */
    private void initView(int position) {
        selectorDialog = new SelectorDialog(this, getWindowManager(), Gravity.BOTTOM);
        selectorDialog.initDialog();
        selectorDialog.setOneText("拍照");
        selectorDialog.setTwoText("从手机相册选择");
        selectorDialog.setCancelClickListener(new IDialogListener() {
            @Override
            public void dialogListener(Object... args) {
                selectorDialog.setDismiss();
            }
        });
        selectorDialog.setOneClickListener(new IDialogListener() {
            @Override
            public void dialogListener(Object... args) {
                takePic(position);
                selectorDialog.setDismiss();
            }
        });
        selectorDialog.setOnTwoClickListener(new IDialogListener() {
            @Override
            public void dialogListener(Object... args) {
                //从手机相册选择
                selectPic(position);
                selectorDialog.setDismiss();
            }
        });
    }

    private void selectPic(int position) {
        int selectCount;
        // Adding allows as many picks as there are free slots, for example up to 3 more when 1
        // photo is already chosen; replacing allows exactly one.
        if (position == -1) {
            selectCount = 4 - mPhotoDatas.size();
        } else {
            selectCount = 1;
        }
        Album.image(this)
                .multipleChoice()
                .requestCode(100)
                .camera(true)
                .columnCount(4)
                .selectCount(selectCount)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        //添加的，将结果结合到mPhotoDatas中
                        if (position == -1) {
                            for (int i = 0; i < result.size(); i++) {
                                mPhotoDatas.add(result.get(i).getPath());
                            }
                            mPhotoAdapter.notifyDataSetChanged();
                        } else {
                            // Removing and then inserting at the same index swaps the photo in
                            // place without moving the others.
                            mPhotoDatas.remove(position);
                            mPhotoDatas.add(position, result.get(0).getPath());
                            mPhotoAdapter.notifyDataSetChanged();
                        }

                        // The footer is hidden at exactly four photos so the grid never offers a
                        // fifth slot.
                        if (mPhotoDatas.size() == 4) {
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
     * The camera returns one path: -1 appends it, and any other position replaces the photo at
     * that index.
     */
    private void takePic(int position) {
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        //拍照后直接放到mPhotoDatas中
                        if (position != -1) {
                            mPhotoDatas.remove(position);
                            mPhotoDatas.add(position, result);
                        } else {
                            mPhotoDatas.add(result);
                        }
                        if (mPhotoDatas.size() == 4) {
                            mPhotoAdapter.getFooterLayout().setVisibility(View.GONE);
                        } else {
                            mPhotoAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                        }
                        mPhotoAdapter.notifyDataSetChanged();
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                    }
                })
                .start();
    }

    @Override
    public void initData() {
        // A missing extra falls back to 1, which means feedback mode.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            mTitleTv.setText("反馈");
        } else {
            mTitleTv.setText("报修");
            mContentEt.setHint("请输入您要报修的内容,地点尽量详细(字数在10-200之间)");
        }
        mCommunityNameTv.setText(MMKVUtil.getStringValuePN("communityName"));
        communityId = String.valueOf(MMKVUtil.getLongValuePN("communityId"));

        // The footer is inflated without a parent because the adapter hosts it as the add-photo
        // cell.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.item_addphoto_footer, null, false);
        // Four columns, one for each photo the screen allows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mPhotoAdapter = new AddNewPhotoAdapter(R.layout.item_new_addphoto, mPhotoDatas);
        mPhotoAdapter.setFooterView(mFooterView);
        mPhotoAdapter.setFooterViewAsFlow(true);
        mPhotoAdapter.bindToRecyclerView(mRecyclerView);

        // The listeners use mPhotoAdapter and mFooterView, so this call must come after both are
        // created.
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Labels are fetched until they have loaded, so coming back from the picker keeps the
        // chosen label.
        if (mLabelsDatas.isEmpty()) {
            initNetWork();
        }
    }

    @Override
    protected void initNetWork() {
        // Labels for this type and community replace the current list, and the first is
        // preselected as labelId so a report carries a label even if none is tapped. An empty
        // result leaves labelId unchanged.
        CommunityPropertyApi.getInstance().setApiData(this, type, communityId).communityLabelsListener(result -> {
            Log.d("TAG", "initNetWork: ===" + new Gson().toJson(result));
            mLabelsDatas.clear();
            mLabelsDatas.addAll(result);
            setLabels();
            if (mLabelsDatas.size() != 0) {
                labelId = mLabelsDatas.get(0).getBackLabelId();
                labelName = mLabelsDatas.get(0).getName();
            }
        });
    }

    /**
     * Shows each label by its name, in list order, so view positions equal indices into
     * mLabelsDatas.
     */
    private void setLabels() {
        mLabelsView.setLabels(mLabelsDatas, new LabelsView.LabelTextProvider<FeedBackLabelsBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, FeedBackLabelsBean data) {
                return data.getName();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_feed_back;
    }
}
