package com.telvonia.locallife.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @Title: BaseLazyFragment
 * @Description: 懒加载 Fragment，首次可见时才调用 loadData
 * initView runs once the view exists (after initData). loadData runs the first time the fragment
 * is both resumed and visible (user-visible hint set, not hidden), and again after its view was
 * destroyed and made anew.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean isLoaded;

    protected abstract void initView();

    protected abstract void loadData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }
}
