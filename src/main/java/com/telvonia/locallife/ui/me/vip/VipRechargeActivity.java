/*
 * Lets the user choose a recharge amount from three preset radio buttons (100, 200, 500) or by
 * typing one, then passes it as a string extra to the payment screen. The field money holds the
 * current choice. The radio listener and the text watcher keep the two inputs exclusive by
 * clearing each other, and the charge click checks the minimum only for typed amounts.
 */
package com.telvonia.locallife.ui.me.vip;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.toast.MyToast;
import com.telvonia.locallife.utils.CommonUtils;

public class VipRechargeActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_vip_recharge;
    }

    @BindView(R.id.rg1)
    RadioGroup mRadioGroup;

    @BindView(R.id.et_money)
    EditText mMoneyEt;
    /**
     * Current amount as a string, forwarded unchanged as the "money" extra; it is "100" before any
     * choice is made.
     */
    String money="100";
    @Override
    public void initData() {

        CommonUtils.validateEditText(mMoneyEt);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck() also fires this listener for the preset it unchecks, so a typed
                // amount is taken after it.
                switch (checkedId) {
                    case R.id.rb100:
                         money="100";
                        break;
                    case R.id.rb200:
                         money="200";
                        break;
                    case R.id.rb500:
                        money="500";
                        break;
                }
                // Empties the field only when a real button is checked and text is present.
                // Example: the user has typed "300" and taps rb200, so money becomes "200" and the
                // field is cleared. The resulting afterTextChanged sees empty text while rb200 is
                // checked, so money stays "200".
                if (checkedId != -1 && !TextUtils.isEmpty(mMoneyEt.getText().toString())) {
                    mMoneyEt.setText("");
                }
            }
        });
        mMoneyEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typed text always wins: it becomes the amount and unchecks the presets. Emptying the
            // field with no preset checked falls back to "100" and rechecks rb100.
            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: ===" + s.toString());
                if (!TextUtils.isEmpty(s.toString())) {

                    // The -1 id that clearCheck reports matches no case and fails the check in the
                    // radio listener, so the field is not emptied while the user is typing.
                    mRadioGroup.clearCheck();
                    money=s.toString();


                } else if (mRadioGroup.getCheckedRadioButtonId() == -1) {
                    // Example: the user erases "300" while no preset is checked, so money returns
                    // to "100". check() then fires the radio listener, which sets "100" again and
                    // finds the field empty, so nothing more changes.
                    money="100";
                    mRadioGroup.check(R.id.rb100);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_charge:

                if (TextUtils.isEmpty(money)){
                    MyToast.errorShortToast("充值金额不能为空,请先选择或输入充值金额");
                    return;
                }

                // The minimum applies only to a typed amount, since every preset is already at
                // least 100. Example: "99.5" is blocked with a toast, while "100" or "150.5"
                // passes.
                if(!TextUtils.isEmpty(mMoneyEt.getText().toString())){
                    if(Double.parseDouble(mMoneyEt.getText().toString())<100){
                        MyToast.errorShortToast("最少充值金额100元");
                        return;
                    }
                }

                // A typed amount is sent as the raw text, for example "150.5", without
                // reformatting.
                startActivity(new Intent(this, VipRechargePayActivity.class)
                        .putExtra("money",money));



                break;
            default:
        }
    }
}
