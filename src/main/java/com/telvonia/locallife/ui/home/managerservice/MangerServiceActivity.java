/*
 * Opens the screen with layout activity_manger_service. initData does nothing, so only that static
 * layout is shown.
 */
package com.telvonia.locallife.ui.home.managerservice;

import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;

/**
 * @Description 管家服务
 */
public class MangerServiceActivity extends BaseActivity {
    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_manger_service;
    }
}
