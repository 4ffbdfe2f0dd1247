/*
 * Lets the user give some of their integral points to another mobile number. Startup fetches the
 * transferable balance into the integral field and shows it in the label. The save click parses
 * the amount, checks the phone, the sign and the balance, then sends an IntegralDonateBean and
 * closes the screen when the reply code is 1. The balance check depends on the info reply having
 * arrived first.
 */
package com.telvonia.locallife.ui.home.integral.giveAway;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.home.IntegralDonateBean;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.home.interal.IntegralApi;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.phone.number.util.AccountValidatorUtil;

public class GiveAwayActivity extends BaseActivity {
    @BindView(R.id.give_away_phone)
    EditText giveAwayPhone;
    @BindView(R.id.give_away_num)
    EditText giveAwayNum;
    @BindView(R.id.give_away_all_num)
    TextView giveAwayAllNum;
    /**
     * Last balance reported by the info request; it stays 0 until that reply comes, so until then
     * every positive amount fails the balance check.
     */
    private int integral;
    private int num = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_give_away;
    }

    @Override
    public void initData() {
        initNetWork();
    }

    @Override
    protected void initNetWork() {
        // The callback stores the balance and updates the label in one step, so the label and the
        // balance check use the same value.
        IntegralApi.getInstance().setApiData(this).userIntegralInfoListener(bean -> {
            integral = bean.integral;
            giveAwayAllNum.setText("可转赠积分：" + integral);
        });
    }

    @OnClick({R.id.give_away_back, R.id.me_edit_address_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.give_away_back:
                finish();
                break;
            case R.id.me_edit_address_save:
                try {
                    // parseInt throws on empty text, non-digits or values past 2147483647 (for
                    // example "3000000000"); each of these shows the same toast and returns before
                    // any other check.
                    num = Integer.parseInt(giveAwayNum.getText().toString().trim());
                } catch (Exception e) {
                    MyToast.errorShortToast("长度超出限制");
                    e.printStackTrace();
                    return;
                }

                // Checks run in order (phone, then amount > 0, then amount <= balance), and only
                // the first failing one shows a toast.
                if (!AccountValidatorUtil.isMobileNO(giveAwayPhone.getText().toString().trim())) {
                    MyToast.promptShortToast("请输入正确的手机号");
                } else if (num <= 0) {
                    MyToast.promptShortToast("请输入正确的赠送数额");
                } else if (num > integral) {
                    MyToast.promptShortToast("赠送的数额不能大于可赠送数额" + num);
                } else {
                    // The phone text is read and trimmed again, which gives the same value that
                    // passed validation.
                    IntegralDonateBean bean = new IntegralDonateBean();
                    bean.mobile = giveAwayPhone.getText().toString().trim();
                    bean.integral = num;

                    IntegralApi.getInstance().setApiData(this, bean).integralDonateListener((code, msg) -> {
                        // Only code 1 counts as success; any other code shows the server message
                        // and leaves the screen open for a retry.
                        if (code == 1) {
                            MyToast.successShortToast("转赠成功");
                            finish();
                        }else {
                            MyToast.errorShortToast(msg);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
