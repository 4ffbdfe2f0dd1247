/*
 * Shows one express box's details and lets the user either leave its family or unbind it. initData
 * first fills the name, number and address from Intent extras. getDeviceInfo then overwrites them
 * with the first ExpressBoxBean that LfmfApi returns for the community and the stored MID. That
 * bean's master flag decides which of the two action rows is visible. Leaving the family needs
 * only one confirm dialog. Unbinding goes through a confirm dialog and then an SMS dialog, which
 * stores the typed code in sms before unBindExpressBox is called. expressBoxBean stays null until
 * the query answers, and both member admin and unbinding check it.
 */
package com.telvonia.locallife.ui.video;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.lfmf.ExpressBoxBean;
import com.example.videolibra.video.camera.util.SpUtil;
import com.telvonia.locallife.MainActivity;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.lfmf.IQuitFamilyListener;
import com.telvonia.locallife.api.lfmf.IUnBindExpressBoxListener;
import com.telvonia.locallife.api.lfmf.LfmfApi;
import com.telvonia.locallife.api.login.IRegisterSendCodeListener;
import com.telvonia.locallife.api.login.LoginApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.dialog.MyCallback;
import com.telvonia.locallife.dialog.MyCustomDialog;
import com.telvonia.locallife.dialog.UnbindDeviceDialog;
import com.telvonia.locallife.lfmf.NoDeviceActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.ToastUtil;
import com.telvonia.locallife.utils.kv.MMKVUtil;

public class FacilityDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitleTv;

    @BindView(R.id.rl_facility_detail_title)
    RelativeLayout mDeviceTitleRl;

    @BindView(R.id.ll_facility_detail_title)
    LinearLayout mLinearLayout;

    @BindView(R.id.iv_facility_detail_title)
    ImageView mTitleIv;

    @BindView(R.id.tv_facility_detail_name_content)
    TextView mNameTv;

    @BindView(R.id.tv_facility_detail_id_content)
    TextView mDeviceIdTv;

    @BindView(R.id.tv_facility_detail_address_content)
    TextView mAddressTv;

    @BindView(R.id.rl_facility_detail_unbind_device)
    RelativeLayout mUnbindDeviceRl;

    @BindView(R.id.rl_unbind_family)
    RelativeLayout mExitFamily;

    /**
     * Device MID read from SpUtil in initData with a null default; sent to the quit, unbind and
     * repair calls.
     */
    String mId;

    /**
     * Read from the Intent with a default of 0; used only by the device query in getDeviceInfo.
     */
    long mCommunityId;

    MyCustomDialog unbindDeviceDialog;

    MyCustomDialog unbindFamilyDeviceDialog;

    /**
     * Phone number read from MMKV each time the SMS dialog opens; sendSms sends the code to this
     * value, so showSmsDialog sets it before any resend can happen.
     */
    String masterMobile;

    /**
     * Code typed in the SMS dialog; it is set on confirm before unbindDevice reads it.
     */
    String sms;

    String deviceName, deviceNum;

    /**
     * First device from the query; null until getDeviceInfo's callback gets a non-empty list.
     */
    ExpressBoxBean expressBoxBean;

    @Override
    public void initData() {
        mId = SpUtil.getInstance(this).getString("MID", null);
        Log.d("TAG", "initData: ===" + mId);

        deviceName = getIntent().getStringExtra("DEVICE_NAME");
        deviceNum = getIntent().getStringExtra("DEVICE_NUM");
        // A missing extra gives 0, and that 0 is what the device query is sent.
        mCommunityId = getIntent().getLongExtra("communityId", 0);
        mNameTv.setText(deviceName);
        mDeviceIdTv.setText(deviceNum);
        mAddressTv.setText(getIntent().getStringExtra("address"));

        // When opened for the current device, the title switches to the current-device string and
        // the three header views are hidden.
        if (getIntent().getBooleanExtra("currentDetail", false)) {
            mTitleTv.setText(getResources().getString(R.string.current_device));
            mDeviceTitleRl.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.GONE);
            mTitleIv.setVisibility(View.GONE);
        }

        // The extras shown above are only placeholders until this query's callback replaces them.
        getDeviceInfo();

    }

    private void getDeviceInfo() {

        // Here MID is read with an empty-string default, while initData uses null, so the query
        // never receives null for it.
        LfmfApi.getInstance().setApiData(this, mCommunityId, SpUtil.getInstance(this).getString("MID", ""))
                .expressBoxListener(list -> {
                    // Only element 0 is used. An empty list opens NoDeviceActivity and finishes
                    // this screen, so Back does not return to it.
                    if (list.size() > 0) {
                        expressBoxBean = list.get(0);
                        mNameTv.setText(expressBoxBean.deviceName);
                        mDeviceIdTv.setText(expressBoxBean.deviceNumber);
                        mAddressTv.setText(expressBoxBean.address);
                        // A master value of 1 shows the unbind row and hides exit-family. Any
                        // other value does the reverse, so exactly one of the two actions is
                        // offered.
                        if (expressBoxBean.master == 1) {
                            mUnbindDeviceRl.setVisibility(View.VISIBLE);
                            mExitFamily.setVisibility(View.GONE);
                        } else {
                            mUnbindDeviceRl.setVisibility(View.GONE);
                            mExitFamily.setVisibility(View.VISIBLE);
                        }
                    } else {
                        startActivity(new Intent(this, NoDeviceActivity.class));
                        finish();
                    }
                });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_facility_detail;
    }

    @OnClick({R.id.tv_facility_detail_unbind_device, R.id.rl_facility_detail_back,
            R.id.rl_facility_detail_member_admin, R.id.rl_facility_detail_repair,
            R.id.tv_facility_detail_family_unbind_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_facility_detail_back:
                finish();
                break;
            // Leaving the family needs only this confirmation; confirming calls
            // unbindDeviceFamily.
            case R.id.tv_facility_detail_family_unbind_device:
                unbindFamilyDeviceDialog = new MyCustomDialog(mContext);
                unbindFamilyDeviceDialog.setTitleText(getString(R.string.tv_facility_detail_family_unbind_device));
                unbindFamilyDeviceDialog.setContentText(getString(R.string.unbind_family_device_prompt));
                unbindFamilyDeviceDialog.setOnConfirmClickListener(new MyCallback() {
                    @Override
                    public void exec(Object... args) {
                        unbindDeviceFamily();
                    }
                });
                unbindFamilyDeviceDialog.show();

                break;
            // Unbinding is a two-step flow: confirming here opens the SMS code dialog, and only
            // that dialog's confirm can call unbindDevice.
            case R.id.tv_facility_detail_unbind_device:
                unbindDeviceDialog = new MyCustomDialog(mContext);
                unbindDeviceDialog.setTitleText(getString(R.string.unbind_device));
                unbindDeviceDialog.setContentText(getString(R.string.unbind_device_prompt));
                unbindDeviceDialog.setOnConfirmClickListener(new MyCallback() {
                    @Override
                    public void exec(Object... args) {
                        showSmsDialog();
                    }
                });
                unbindDeviceDialog.show();

                break;
            case R.id.rl_facility_detail_member_admin:
                // Ignored until the device query has returned a bean. The device number, not mId,
                // is passed as FamilyActivity's MID extra.
                if (expressBoxBean != null) {
                    startActivity(new Intent(this, FamilyActivity.class).putExtra("MID", expressBoxBean.deviceNumber));
                }
                break;
            case R.id.rl_facility_detail_repair:
                // Repair is sent the SpUtil MID, and it does not need expressBoxBean.
                startActivity(new Intent(this, DeviceRepairActivity.class).putExtra("MID", mId));
                break;
        }
    }

    private void unbindDeviceFamily() {
        LfmfApi.getInstance().setApiData(this, mId).quitFamilyListener(new IQuitFamilyListener() {
            @Override
            public void quitFamily(int code, String msg) {
                // The refresh flag is saved before the code is checked, so it is written on both
                // success and failure.
                SpUtil.getInstance(FacilityDetailActivity.this).save("REFRESH_MAIN", "REFRESH_MAIN");
                // Code 1 counts as success and opens MainActivity; any other code shows the
                // server's msg.
                if (code == 1) {
                    MyToast.successShortToast("退出成功");
                    startActivity(new Intent(FacilityDetailActivity.this, MainActivity.class));
                } else {
                    MyToast.errorShortToast(msg);
                }
            }
        });
    }

    private void showSmsDialog() {
        masterMobile = MMKVUtil.getStringValue("phoneNumber");

        UnbindDeviceDialog unbindDeviceDialog = new UnbindDeviceDialog(mContext);
        unbindDeviceDialog.setMobileText(masterMobile);
        unbindDeviceDialog.setOnConfirmClickListener(new MyCallback() {
            @Override
            public void exec(Object... args) {
                // The dialog is expected to pass the typed code as its first argument.
                sms = (String) args[0];
                if (!TextUtils.isEmpty(sms)) {
                    // An empty code is rejected first. A null bean, which means the query has not
                    // returned, is handled the same as a non-master bean and shows the
                    // not-my-device toast.
                    if (expressBoxBean != null && expressBoxBean.master == 1) {
                        unbindDevice();
                    } else {
                        ToastUtil.showShort(FacilityDetailActivity.this, getString(R.string.not_my_device));
                    }
                } else {
                    ToastUtil.showShort(FacilityDetailActivity.this, getString(R.string.toast_sms_code_no));
                }
            }
        });
        // The dialog's timer button requests a new code through sendSms.
        unbindDeviceDialog.setOnTimeClickListener(new MyCallback() {
            @Override
            public void exec(Object... args) {
                sendSms();
            }
        });

        unbindDeviceDialog.show();

    }

    private void sendSms(){
        LoginApi.getInstance().setApiData(this, masterMobile).registerSendCodeDataListener(new IRegisterSendCodeListener() {

            @Override
            public void registerSendCodeDataListener(String acount) {
                // Whatever string the callback delivers is shown as a toast.
                toastShortMessage(acount);
            }
        });
    }

    private void unbindDevice() {
        // Sends mId together with the SMS code. On code 1 it opens MainActivity and finishes;
        // otherwise it shows msg and stays on this screen.
        LfmfApi.getInstance().setApiData(this, mId, sms).unBindExpressBox(new IUnBindExpressBoxListener() {
            @Override
            public void unBindExpressBoxListener(int code, String msg) {
                if (code == 1) {
                    MyToast.successShortToast("解绑成功");
                    startActivity(new Intent(FacilityDetailActivity.this, MainActivity.class));
                    finish();
                } else {
                    MyToast.errorShortToast(msg);
                }
            }
        });
    }
}
