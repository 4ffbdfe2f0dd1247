/*
 * Shows one of three explanatory texts, chosen by the "type" intent extra. "lease" and "price"
 * each set their own title and string resource, and any other value falls back to the disclaimer
 * text. The back icon only closes the screen.
 */
package com.telvonia.locallife.ui.dashboard.remark;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;

public class InfoDescActivity extends BaseActivity {


    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @Override
    public int getLayout() {
        return R.layout.activity_info_desc;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
    }

    @Override
    public void initData() {
        // The "type" extra must be present, because equals is called directly on the value
        // getStringExtra returns.
        if (getIntent().getStringExtra("type").equals("lease")) {
            mTitleTv.setText("租借说明：");
            mContentTv.setText(R.string.user_dialog_lease);
        }else if (getIntent().getStringExtra("type").equals("price")){
            mContentTv.setText(R.string.user_dialog_price);
            mTitleTv.setText("价格说明：");
        }else {
            mContentTv.setText(R.string.user_dialog_info);
            mTitleTv.setText("免责说明：");
        }
    }
}
