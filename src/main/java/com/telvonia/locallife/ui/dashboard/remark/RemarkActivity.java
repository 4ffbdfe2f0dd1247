/*
 * Collects a free-text remark. A text watcher keeps a character counter in step with the edit
 * field. Submit returns the trimmed text to the caller under result code 530 with the extra
 * "remark". Back closes the screen without setting a result, and blank input only shows a toast.
 */
package com.telvonia.locallife.ui.dashboard.remark;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.ui.dashboard.confirm.ConfirmUsedGoodsActivity;

public class RemarkActivity extends BaseActivity {


    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @Override
    public int getLayout() {
        return R.layout.activity_remark;
    }

    @Override
    public void initData() {
        etRemark.addTextChangedListener(new TextWatcher()     {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The count is the raw length, spaces included. For example, "ab " shows "3 / 50".
                // Nothing in this watcher limits the length.
                tvRemark.setText(String.valueOf(editable.length()) + " / 50");


            }

        });
    }

    @OnClick({R.id.ry_remark_back,R.id.fy_remark_sub})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_remark_back:
                finish();
                break;
            case R.id.fy_remark_sub:
                // The text is trimmed first, so input made only of whitespace counts as empty and
                // is rejected.
                if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                    toastShortMessage("请输入备注内容");
                } else {
                    // The caller gets this intent in its result handling and reads the remark from
                    // the "remark" extra, paired with code 530.
                    setResult(530, new Intent(this, ConfirmUsedGoodsActivity.class)
                            .putExtra("remark", etRemark.getText().toString().trim()));
                    finish();
                }
                break;
        }
    }
}
