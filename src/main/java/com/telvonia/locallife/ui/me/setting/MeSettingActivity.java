package com.telvonia.locallife.ui.me.setting;

import android.content.Intent;

import com.telvonia.locallife.R;
import com.telvonia.locallife.activity.login.LoginActivity;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.xuexiang.xutil.data.SPUtils;

/**
 * 系统设置: logging out.
 */
public class MeSettingActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_me_setting;
    }

    @Override
    public void initData() {
        findViewById(R.id.ry_me_setting_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_me_setting_logout).setOnClickListener(v -> logout());
    }

    /**
     * Clears what a login stored (the token and the account keys LoginActivity writes) and starts
     * login in a fresh task, so no screen of the old session stays behind.
     */
    private void logout() {
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "user_token", "");
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "phoneNumber", "");
        // The per-phone keys are namespaced by phoneNumber, so they go before it.
        MMKVUtil.setLongKvPN("communityId", 0L);
        MMKVUtil.setStringKvPN("communityName", "");
        MMKVUtil.remove("phoneNumber");
        MMKVUtil.remove("userId");
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
