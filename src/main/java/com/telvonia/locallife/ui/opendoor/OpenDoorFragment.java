/*
 * Finds the QR image and the prompt text in onViewCreated. On resume, and whenever the fragment is
 * shown again, it asks LoginApi for the door code of the phone number stored under phoneNumber.
 * The reply either draws the code or clears the image and shows a message.
 */
package com.telvonia.locallife.ui.opendoor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.videonetlibrary.zxing.util.ZXingUtils;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.login.LoginApi;
import com.telvonia.locallife.base.fragment.BaseFragment;
import com.telvonia.locallife.utils.bottom.UIUtils;
import com.telvonia.locallife.utils.kv.MMKVUtil;

import java.util.Map;

/**
 * Tab 2: the door-opening QR code of the logged-in phone number, fetched again each time the tab
 * is resumed or shown.
 */
public class OpenDoorFragment extends BaseFragment {

    private ImageView ivOpenDoorQrcode;
    private TextView tvOpenDoorPrompt;

    @Override
    public int getLayout() {
        return R.layout.fragment_open_door;
    }

    /**
     * Left empty because the views are looked up in onViewCreated and the loading happens in
     * initNetWork.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivOpenDoorQrcode = view.findViewById(R.id.iv_open_door_qrcode);
        tvOpenDoorPrompt = view.findViewById(R.id.tv_open_door_prompt);
    }

    @Override
    public void onResume() {
        initNetWork();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When tabs are switched by hide and show, onResume does not run for a tab shown again, so
        // the code is refetched here as well.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initNetWork();
        }
    }

    /**
     * The reply is the raw envelope (no handleResult step), so its "data" is the code's content and
     * its "msg" explains a missing code.
     */
    @Override
    protected void initNetWork() {
        LoginApi.getInstance().setApiData(getActivity(), MMKVUtil.getStringValue("phoneNumber"))
                .setIOpenDoorQRCodeListener(entity -> {
                    // The entity is read as a Map of the reply's fields.
                    Map<?, ?> reply = (Map<?, ?>) entity;
                    Object data = reply.get("data");
                    if (data == null) {
                        // Clearing the image keeps an earlier code from staying on screen once the
                        // server returns none.
                        ivOpenDoorQrcode.setImageBitmap(null);
                        // A reply with neither data nor msg shows 暂无开门二维码, and a msg of any type
                        // is shown through String.valueOf.
                        tvOpenDoorPrompt.setText(reply.get("msg") == null ? "暂无开门二维码" : String.valueOf(reply.get("msg")));
                        return;
                    }
                    // String.valueOf turns a data value that is not a string, such as a number,
                    // into the code's text.
                    ivOpenDoorQrcode.setImageBitmap(ZXingUtils.createQRImage(String.valueOf(data),
                            UIUtils.dip2Px(mContext, 200), UIUtils.dip2Px(mContext, 200)));
                    tvOpenDoorPrompt.setText("请将二维码对准门禁扫描口");
                });
    }
}
