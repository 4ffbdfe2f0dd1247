/*
 * Describes one page that BannerView shows. The page builds its own view in onCreateView, and
 * same() lets BannerView skip reloading a list that has not changed.
 */
package com.example.bannerlibrary;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 轮播的一页：自己创建页面视图，并给出标题、副标题和值
 */
public interface BannerEntry<T> {

    @NonNull
    View onCreateView(ViewGroup parent);

    @Nullable
    CharSequence getTitle();

    @Nullable
    CharSequence getSubTitle();

    @Nullable
    T getValue();

    /**
     * 与新的一页是否相同，相同的列表不必重新设置
     */
    boolean same(BannerEntry newItem);
}
