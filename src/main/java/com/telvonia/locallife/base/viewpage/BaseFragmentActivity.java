/*
 * Base activity that runs one start-up order for its subclasses: it reads the launching Intent,
 * inflates the layout id from getLayout, styles the status bar, binds views with ButterKnife,
 * stores itself as mContext, then calls initData. Subclasses supply getLayout and initData and may
 * override getIntentData.
 */
package com.telvonia.locallife.base.viewpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.immersionbarlibrary.ImmersionBar;
import com.telvonia.locallife.R;

/**
 * @Title: BaseFragmentActivity
 * @Description: 通用页面
 */

public abstract class BaseFragmentActivity extends FragmentActivity {

    protected Unbinder bind;

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取intent中的参数
        getIntentData(getIntent());
        //设置布局
        setContentView(getLayout());
        // This runs after setContentView, so fitsSystemWindows acts on the inflated content.
        ImmersionBar.with(this).statusBarDarkFont(true, 1f).fitsSystemWindows(true).statusBarColor(R.color.colorWhite)
                .init();
        // Binding must follow setContentView because ButterKnife finds views in the inflated
        // hierarchy. getIntentData runs before this, so it can use neither bound views nor
        // mContext.
        bind = ButterKnife.bind(this);
        //记录当前上下文
        mContext = this;
        //初始化数据
        initData();
    }


    public abstract int getLayout(); //设置xml布局

    public abstract void initData();

    protected void initNetWork() {
    }

    protected void getIntentData(Intent intent) {
    }

    /**
     * @title: toastLongMessage
     * @description: 提示消息
     */
    public void toastLongMessage(String str) {
        // mContext is only set in onCreate, so call the toast helpers after onCreate has run.
        Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
    }

    /**
     * @title: toastShortMessage
     * @description: 提示消息
     */
    public void toastShortMessage(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
    }

    protected void onDestroy() {
        super.onDestroy();
    }


}
