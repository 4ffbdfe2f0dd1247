/*
 * Shows a payment QR code built from the stored user id and lets the user save it to the gallery.
 * initData reads the id, encodes it after a fixed prefix into a square bitmap, and displays it.
 * The save button writes that same bitmap, or shows an error toast when there is none.
 */
package com.telvonia.locallife.ui.me.vip;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.videonetlibrary.zxing.util.ZXingUtils;
import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.CommonUtils;
import com.telvonia.locallife.utils.bottom.UIUtils;
import com.telvonia.locallife.utils.kv.MMKVUtil;

/**
 * 付款码
 */
public class PayCodeActivity extends BaseActivity {
    @BindView(R.id.iv_qrcode)
    ImageView mImageView;

    /**
     * Kept so the save handler writes exactly the image shown on screen.
     */
    Bitmap bitmap;

    @Override
    public int getLayout() {
        return R.layout.activity_pay_code;
    }

    @Override
    public void initData() {
        // The id is appended to the prefix, e.g. id 42 encodes the text "LFJY-LFSJ42".
        long entityId = MMKVUtil.getLongValue("userId");
        // Width and height are both 200 dp converted to pixels, so the code keeps the same
        // physical size across screen densities.
        bitmap = ZXingUtils.createQRImage("LFJY-LFSJ" + entityId,
                UIUtils.dip2Px(this, 200),
                UIUtils.dip2Px(this, 200));
        mImageView.setImageBitmap(bitmap);
    }

    @OnClick({R.id.tv_save})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_save) {
            // Guards the case where no bitmap is available to save.
            if (bitmap == null) {
                MyToast.errorShortToast("付款码缺失");
            } else {
                CommonUtils.saveImageToGallery(this, bitmap);
            }
        }
    }
}
