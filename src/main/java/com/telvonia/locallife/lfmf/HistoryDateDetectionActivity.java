/*
 * Lists the monitoring photos one camera took on one date in a two-column grid, loaded page by
 * page from the server through LfmfApi. Pull-to-refresh clears the list and reloads page 1, while
 * load-more raises pageIndex and appends the next page in getEverydayMonitorList. mList holds the
 * records with their isDel and isShowDel flags, and picList mirrors their photo URLs in the same
 * order, so a grid position is also an index into the image viewer. A tap opens that viewer, whose
 * save action fetches the image with Glide and writes it to the gallery. A long press switches
 * into delete mode, where taps toggle selection and the bottom bar can select all, select none,
 * cancel, or delete the chosen photos after confirmation.
 */
package com.telvonia.locallife.lfmf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.networklibrary.network.api.bean.lfmf.DateMonitorBean;
import com.example.networklibrary.network.api.bean.lfmf.DeleteMonitorPhotoBean;
import com.example.refreshlibrary.SmartRefreshLayout;
import com.example.refreshlibrary.api.RefreshLayout;
import com.example.refreshlibrary.footer.ClassicsFooter;
import com.example.refreshlibrary.head.MaterialHeader;
import com.example.refreshlibrary.listener.OnLoadmoreListener;
import com.example.refreshlibrary.listener.OnRefreshListener;
import com.example.videolibra.video.camera.util.SpUtil;
import com.example.videolibra.video.camera.util.ToastSuccessUtil;
import com.telvonia.locallife.R;
import com.telvonia.locallife.adapter.lfmf.MothHisttoryAdapter;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.MyCallback;
import com.telvonia.locallife.dialog.MyCustomDialog;
import com.telvonia.locallife.reciver.utils.StatusBarUtil;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.ToastUtil;
import com.telvonia.locallife.utils.tumbUtil.ImagPagerUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *      历史监控按日期选择
 */
public class HistoryDateDetectionActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private RelativeLayout rlBack;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Photo URLs in the same order as mList, rebuilt in full after every page so positions stay
     * aligned.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private MothHisttoryAdapter mAdapter;

    private String cameraCode;
    private String monitorDate;
    /**
     * Records shown by the adapter; refresh and deletion clear it, paging appends to it.
     */
    private List<DateMonitorBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent with each list request.
     */
    private int pageIndex = 1;
    private RelativeLayout rlEmpty;

    private LinearLayout llCancel,llDel,llDelDialog;
    private LinearLayout llSelectAll,llSelectNo;
    /**
     * True while the grid is in delete mode; it decides whether a tap toggles selection or opens
     * the viewer.
     */
    private boolean isShowDel;

    /**
     * Comma-separated ids of selected photos, built by dealDelPhoto and sent by delPhoto.
     */
    private StringBuilder sBuilderPic;

    @Override
    protected void getIntentData(Intent intent) {
        // Camera code and date are used by every list request, and the date also becomes the
        // title.
        cameraCode = intent.getStringExtra("CAMERA_CODE");
        monitorDate = intent.getStringExtra("MONITOR_DATE");
        super.getIntentData(intent);
    }

    @Override
    public void initData() {
        StatusBarUtil.setStatusBar(this);
        tvTitle = findViewById(R.id.tv_history_date_detection_title);
        rlBack =  findViewById(R.id.rl_history_date_detection_back);
        rlBack.setOnClickListener(this);
        rlEmpty =  findViewById(R.id.rl_history_date_detection_empty);

        llDelDialog =  findViewById(R.id.ll_history_date_detection_cancel_dialog);
        llCancel =  findViewById(R.id.ll_history_date_detection_cancel);
        llCancel.setOnClickListener(this);
        llSelectAll =  findViewById(R.id.ll_history_date_detection_select_all);
        llSelectAll.setOnClickListener(this);
        llSelectNo =  findViewById(R.id.ll_history_date_detection_select_no);
        llSelectNo.setOnClickListener(this);
        llDel =  findViewById(R.id.ll_history_date_detection_del);
        llDel.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.rv_histtory_data);
        mSmartRefreshLayout = findViewById(R.id.srl_histtory_data);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MothHisttoryAdapter(this, mList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item view carries its list position as its tag, which indexes both mList
                // and picList.
                final int position = (int) v.getTag();
                // In delete mode a tap only flips that photo's selection and keeps the bar
                // visible.
                if (isShowDel){
                    llDelDialog.setVisibility(View.VISIBLE);
                    mList.get(position).isDel = !mList.get(position).isDel;
                    mList.get(position).isShowDel = true;
                    mAdapter.notifyDataSetChanged();
                }else {
                    // Outside delete mode the viewer opens at the tapped position over all loaded
                    // URLs.
                    ImagPagerUtil imagPagerUtil = new ImagPagerUtil(HistoryDateDetectionActivity.this, picList, position);
                    imagPagerUtil.setContentText("");
                    imagPagerUtil.saveImg(new ImagPagerUtil.OnSaveImgListener() {
                        @Override
                        public void onSaveImg(int index) {
                            // Saving shows a progress indicator, clears Glide's memory cache, then
                            // fetches the bitmap again by URL from picList at the viewer's current
                            // index. A loaded bitmap goes to saveToSystemGallery; a failed load
                            // hides the indicator and shows a failure toast.
                            imagPagerUtil.setGressVisible();
                            Glide.get(HistoryDateDetectionActivity.this).clearMemory();
                            Glide.with(HistoryDateDetectionActivity.this)
                                    .asBitmap()
                                    .load(picList.get(index))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            saveToSystemGallery(imagPagerUtil,resource);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            imagPagerUtil.setGressDissmiss();
                                            ToastUtil.showShort(HistoryDateDetectionActivity.this, "图片保存失败");
                                        }
                                    });
                        }
                    });
                    imagPagerUtil.show();
                }
            }
        }, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press enters delete mode with every item in delete state and only the
                // pressed one selected. Returning true consumes the press, so no ordinary click
                // follows it.
                int position = (int) v.getTag();
                isShowDel = true;
                llDelDialog.setVisibility(View.VISIBLE);
                for (int i=0;i<mList.size();i++){
                    mList.get(i).isShowDel = true;
                    mList.get(i).isDel = position == i ? true : false;
                }
                mAdapter.notifyDataSetChanged();
                return true;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page and relies on getEverydayMonitorList to append
                // it.
                pageIndex++;
                getEverydayMonitorList();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over at page 1 and empties the list first, so the reply replaces
                // the old rows instead of adding to them.
                pageIndex = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getEverydayMonitorList();
            }
        });
        isShowDel = false;
        // The screen starts outside delete mode with the bar hidden.
        llDelDialog.setVisibility(isShowDel ? View.VISIBLE : View.GONE);
        tvTitle.setText(monitorDate);
        init();
        getEverydayMonitorList();
    }

    private void init() {
        initImageLoader();
    }

    /**
     * Sets up the shared ImageLoader instance with MD5-named disk cache files, last-in-first-out
     * task order and one cached size per image in memory.
     */
    public void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG, named by the current time in milliseconds, under
     * DCIM on external storage. It then registers the file with MediaStore and sends a media-scan
     * broadcast so gallery apps see it. A failure while writing hides the indicator, shows a
     * failure toast and returns before registration. A FileNotFoundException from insertImage is
     * only printed, and the method goes on to the broadcast and success toast.
     */
    public void saveToSystemGallery(ImagPagerUtil imagPagerUtil, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "/DCIM");
        // Creates DCIM if absent; if the folder still can't be used, the FileOutputStream below
        // throws and the catch handles it.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            imagPagerUtil.setGressDissmiss();
            ToastUtil.showShort(this, "图片保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            imagPagerUtil.setGressDissmiss();
            ToastUtil.showShort(this, "图片保存失败");
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        /**
         * 最后通知图库更新
         */
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(file)));
        imagPagerUtil.setGressDissmiss();
        MyToast.successLongToast("图片保存成功");
        Log.d("photoPath","图片保存成功，图片路径："+file.getAbsolutePath());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_history_date_detection;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_history_date_detection_back:
                finish();
                break;
            case R.id.ll_history_date_detection_cancel:
                // Cancel leaves delete mode and clears every item's selection and delete state.
                isShowDel = false;
                llDelDialog.setVisibility(View.GONE);
                if (mAdapter != null){
                    for (int i=0;i<mList.size();i++){
                        mList.get(i).isShowDel = false;
                        mList.get(i).isDel = false;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Select all and select none keep delete mode on and set every item's selection to
            // true or false.
            case R.id.ll_history_date_detection_select_all:
                if (mAdapter != null){
                    for (int i=0;i<mList.size();i++){
                        mList.get(i).isShowDel = true;
                        mList.get(i).isDel = true;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_history_date_detection_select_no:
                if (mAdapter != null){
                    for (int i=0;i<mList.size();i++){
                        mList.get(i).isShowDel = true;
                        mList.get(i).isDel = false;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_history_date_detection_del:
                dealDelPhoto();
                break;
        }
    }

    private void dealDelPhoto() {
        // Empties the builder left from an earlier attempt (setLength(0) discards all content,
        // including the text just appended), or creates it the first time.
        if (sBuilderPic != null){
            sBuilderPic.append("....");
            sBuilderPic.setLength(0);
        }else {
            sBuilderPic = new StringBuilder();
        }
        boolean isTarget = false;
        // Joins the ids of selected rows with commas in list order, with no comma before the
        // first; for example, selected ids 12 and 30 give "12,30".
        for (int i=0;i<mList.size();i++){
            if (mList.get(i).isDel){
                isTarget = true;
                if (TextUtils.isEmpty(sBuilderPic.toString())){
                    sBuilderPic.append(mList.get(i).photoId);
                }else {
                    sBuilderPic.append("," + mList.get(i).photoId);
                }
            }
        }
        // Deletion needs at least one selected photo; otherwise a toast prompts the user to choose
        // one. The request is sent only from the dialog's confirm callback.
        if (isTarget){
            MyCustomDialog myCustomDialog = new MyCustomDialog(this);
            myCustomDialog.setTitleText(getString(R.string.prompt_title));
            myCustomDialog.setContentText(getString(R.string.del_photo_content));
            myCustomDialog.setOnConfirmClickListener(new MyCallback() {
                @Override
                public void exec(Object... args) {
                    delPhoto();
                }
            });
            myCustomDialog.show();
        }else {
            ToastUtil.showShort(HistoryDateDetectionActivity.this, getString(R.string.del_photo_prompt));
        }
    }

    private void delPhoto() {
        DeleteMonitorPhotoBean deleteMonitorPhotoBean = new DeleteMonitorPhotoBean();
        // Sends the whole id string built by dealDelPhoto in one request.
        deleteMonitorPhotoBean.idList = sBuilderPic.toString();
        LfmfApi.getInstance().setApiData(this,deleteMonitorPhotoBean).deleteMonitorPhoto((error,msg)->{
            // The callback leaves delete mode and shows the success toast. It also stores two
            // SpUtil flags, each saved with its key as value, and reloads this list from page 1.
            Log.d("HistoryDateDete", "success: 删除历史监控图片成功->" + error);
            isShowDel = false;
            llDelDialog.setVisibility(View.GONE);
            ToastSuccessUtil.showShort(HistoryDateDetectionActivity.this, getString(R.string.del_photo_success));
            SpUtil.getInstance(HistoryDateDetectionActivity.this).save("SP_REFRESH_PHOTO_LIST", "SP_REFRESH_PHOTO_LIST");
            SpUtil.getInstance(HistoryDateDetectionActivity.this).save("SP_REFRESH_SMART_DETECTION_PHOTO_LIST", "SP_REFRESH_SMART_DETECTION_PHOTO_LIST");
            pageIndex = 1;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            getEverydayMonitorList();
        });
    }

    /**
     *      获取按日期的监控记录
     */
    private void getEverydayMonitorList() {
        // Requests the page for cameraCode, monitorDate and pageIndex; a non-null reply is
        // appended to mList.
        LfmfApi.getInstance().setApiData(this,cameraCode,monitorDate,pageIndex).dateMonitor(list -> {
            Log.d("HistoryDateDete", "success: 获取按日期的监控记录成功->" + String.valueOf(list));
            // A null list only stops the refresh and load-more animations and leaves the empty
            // view as it was.
            if (list == null){
                mAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }else {
                Log.d("HistoryDateDete", "success: 获取按日期的监控记录成功-->>>>>" + list.size());
                rlEmpty.setVisibility(View.GONE);
                mList.addAll(list);
                // picList is rebuilt from all of mList rather than from this page, so its indices
                // keep matching adapter positions after each append.
                picList.clear();
                for (int i=0;i<mList.size();i++){
                    picList.add(mList.get(i).monitorPhoto);
                }
                mAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
                // The empty view shows only when nothing at all is loaded, for example a page 1
                // reply with no records.
                if (mList.size() == 0){
                    rlEmpty.setVisibility(View.VISIBLE);
                }else {
                    rlEmpty.setVisibility(View.GONE);
                }
            }
        });
    }
}
