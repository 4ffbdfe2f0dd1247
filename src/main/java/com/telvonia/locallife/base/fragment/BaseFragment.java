package com.telvonia.locallife.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @Title: BaseFragment
 * @Description: 通用 Fragment
 * onCreateView inflates getLayout(), binds ButterKnife, sets mContext and then runs initData, so
 * initData sees the bound views. onDestroyView unbinds them.
 */
public abstract class BaseFragment extends Fragment {

    protected Unbinder bind;

    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();
        initData();
        return view;
    }

    public abstract int getLayout(); //设置xml布局

    public abstract void initData();

    protected void initNetWork() {
    }

    /**
     * @title: toastLongMessage
     * @description: 提示消息
     */
    public void toastLongMessage(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
    }

    /**
     * @title: toastShortMessage
     * @description: 提示消息
     */
    public void toastShortMessage(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }
}
