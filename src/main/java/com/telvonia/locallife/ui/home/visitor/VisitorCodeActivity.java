/*
 * Shows the visitor's code image and shares it to WeChat. The image URL from the "code" extra is
 * loaded into the ImageView by Glide. Separately, a background thread downloads it into the
 * volatile bitmap field. The share button reads that bitmap on the UI thread and does nothing
 * until the download has produced one.
 */
package com.telvonia.locallife.ui.home.visitor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 描述：访客新增成功界面
 */
public class VisitorCodeActivity extends BaseActivity {
    @BindView(R.id.iv_qrcode)
    ImageView mImageView;
    /**
     * Written by the download thread and read on share clicks. It stays null on a bad URL, an I/O
     * error, or a stream BitmapFactory cannot decode.
     */
    volatile Bitmap bitmap;
    String Url = "";

    @Override
    public int getLayout() {
        return R.layout.activity_visitor_code;
    }

    @Override
    public void initData() {
        // The same URL is fetched twice: once by Glide for display and once by returnBitMap for
        // sharing.
        Url = getIntent().getStringExtra("code");
        returnBitMap(Url); //获取图片的bitmap
        Glide.with(this).load(Url).into(mImageView);


    }

    @OnClick({R.id.btn_share, R.id.lyback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyback:
                finish();
                break;
            case R.id.btn_share:
                // 图片尚未下载完成或下载失败时无法分享
                if (bitmap == null) {
                    break;
                }
                Log.d("TAG", "onClick: ====" + bitmap.getRowBytes());
                // The full image and its thumbnail are both built from the one downloaded bitmap.
                UMImage image = new UMImage(VisitorCodeActivity.this, bitmap);
                UMImage thumb = new UMImage(VisitorCodeActivity.this, bitmap);
                image.compressStyle = UMImage.CompressStyle.SCALE;
                image.setThumb(thumb);
                // The platform is fixed to WeChat. The callback only logs start and error, and
                // result and cancel are ignored.
                new ShareAction(VisitorCodeActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                Log.d("TAG", "onStart: ---");
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                Log.d("TAG", "error: ---" + throwable.toString());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).share();
                break;
        }
    }

    /**
     * Starts a new thread on each call. Failures are printed and leave bitmap as it was.
     */
    public void returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // A malformed URL ends the thread here with no download attempted.
                if (myFileUrl == null) {
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null for data that is not an image, so bitmap can still
                    // be null after a successful request.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
