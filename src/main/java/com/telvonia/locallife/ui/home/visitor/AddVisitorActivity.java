/*
 * Collects a new visitor's name, gender and visit date, and submits them through AddVisitorAPI.
 * The date field is filled with today's date. The address field starts with the stored community
 * name and is replaced by the first house the API returns or by the address picked in
 * SelectVistorHouseActivity. On save, a non-empty name is required. The name, date and gender go
 * into an AddVistorBean. The result listener then opens VisitorCodeActivity with the returned
 * visit image as the "code" extra.
 */
package com.telvonia.locallife.ui.home.visitor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.networklibrary.network.api.bean.addvisitor.AddVistorBean;
import com.example.networklibrary.network.api.bean.addvisitor.HouseBean;
import com.example.refreshlibrary.util.DensityUtil;
import com.telvonia.locallife.R;
import com.telvonia.locallife.api.home.addVisitor.AddVisitorAPI;
import com.telvonia.locallife.api.home.addVisitor.IAddVisitorListener;
import com.telvonia.locallife.api.home.addVisitor.ISelectVisitorHouseListener;
import com.telvonia.locallife.base.activity.BaseActivity;
import com.telvonia.locallife.utils.kv.MMKVUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Title:访客新增
 */
public class AddVisitorActivity extends BaseActivity {
    @BindView(R.id.rb_boy)
    RadioButton mBoyRb;
    @BindView(R.id.rb_girl)
    RadioButton mGirlRb;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.tv_address)
    TextView mAddressTv;
    @BindView(R.id.et_name)
    EditText mNameTv;

    @Override
    public int getLayout() {
        return R.layout.activity_add_visitor;
    }

    @Override
    public void initData() {
        // Starts the house query. The listener set there puts the first returned address into
        // mAddressTv.
        queryHouse();
        //显示当前日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The year-month-day text shown here is read back unchanged as the start time when saving.
        mTimeTv.setText(sdf.format(new Date()));
        //拿偏好设置中存取的住址
        mAddressTv.setText(MMKVUtil.getStringValuePN("communityName"));
        //创建图片在android内存中图形图像的定义类Drawable
        Drawable left_mBoyRb = getResources().getDrawable(R.drawable.me_gender_ck_man_bg);
        //设置Drawable的大小范围，其中一次参数表示矩形的左上角坐标x,y，后面两个参数表示右下角坐标的x,y
        left_mBoyRb.setBounds(0, 0, DensityUtil.dp2px(31), DensityUtil.dp2px(31));
        //设置图片的左侧显示
        mBoyRb.setCompoundDrawables(left_mBoyRb, null, null, null);
        //设置分隔，就是图片和文字之间的分隔
        mBoyRb.setCompoundDrawablePadding(DensityUtil.dp2px(10));

        //创建图片在android内存中图形图像的定义类Drawable
        Drawable left_mGirlRb = getResources().getDrawable(R.drawable.me_gender_ck_girl_bg);
        //设置Drawable的大小范围，其中一次参数表示矩形的左上角坐标x,y，后面两个参数表示右下角坐标的x,y
        left_mGirlRb.setBounds(0, 0, DensityUtil.dp2px(31), DensityUtil.dp2px(31));
        //设置图片的左侧显示
        mGirlRb.setCompoundDrawables(left_mGirlRb, null, null, null);
        //设置分隔，就是图片和文字之间的分隔
        mGirlRb.setCompoundDrawablePadding(DensityUtil.dp2px(10));
    }

    private void queryHouse() {
        AddVisitorAPI.getInstance().setApiData(this,"").setHouseListener(new ISelectVisitorHouseListener() {
            @Override
            public void showHouse(List<HouseBean> houseBeans) {
                Log.d("TAG", "showHouse: ===" + new Gson().toJson(houseBeans));
                // An empty list leaves the address text as it was. Calling get(0) on an empty list
                // would throw.
                if (houseBeans.size() != 0){
                    mAddressTv.setText(houseBeans.get(0).getAddress());
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_address,R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                // TextUtils.isEmpty only checks length, so a name of only spaces passes this check
                // and is sent.
                if (TextUtils.isEmpty(mNameTv.getText().toString())) {
                    toastShortMessage("请先填写访客姓名");
                    return;
                }
                AddVistorBean addVistorBean = new AddVistorBean();
                addVistorBean.setName(mNameTv.getText().toString());
                addVistorBean.setStartTime(mTimeTv.getText().toString());
                // Gender is 1 when the boy button is checked and 2 otherwise. That includes the
                // case where neither button is checked.
                addVistorBean.setSex(mBoyRb.isChecked() ? 1 : 2);
                AddVisitorAPI.getInstance().setApiData(this,addVistorBean).setIAddVisitorListener(new IAddVisitorListener() {
                    @Override
                    public void showResult(AddVistorBean addVistorBean) {
                        Log.d("Add", new Gson().toJson(addVistorBean));
                        // The returned visit image is passed as "code". VisitorCodeActivity treats
                        // it as a URL to display and download.
                        startActivity(new Intent(AddVisitorActivity.this, VisitorCodeActivity.class).putExtra("code", addVistorBean.getVisitImage()));
                    }
                });

                break;
            case R.id.tv_address:
                // Request code 102 is not checked in onActivityResult, which reacts to any result
                // that carries data.
                startActivityForResult(new Intent(this, SelectVistorHouseActivity.class), 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker gives null data, so the address stays. Any returned intent
        // sets the text from its "address" extra, whatever the request or result code.
        if (null != data) {
            mAddressTv.setText(data.getStringExtra("address"));
        }
    }
}
