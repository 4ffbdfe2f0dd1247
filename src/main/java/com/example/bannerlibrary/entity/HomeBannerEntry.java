/*
 * Describes one home-screen banner page that has a title, a subtitle and an image URL.
 * onCreateView inflates the page layout and has Glide load the image into it. The title and
 * subtitle getters supply the caption text, and getValue also returns the title. same treats two
 * entries as equal only when both are HomeBannerEntry and all three strings match.
 */
package com.example.bannerlibrary.entity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.example.bannerlibrary.BannerEntry;
import com.example.bannerlibrary.R;

/**
 * 主页界面的轮播对象
 */
public class HomeBannerEntry implements BannerEntry<String> {

    private String title;

    private String subTitle;

    private String imgUrl;

    public HomeBannerEntry(String title, String subTitle, String imgUrl) {
        this.title = title;
        this.subTitle = subTitle;
        this.imgUrl = imgUrl;
    }

    @NonNull
    @Override
    public View onCreateView(ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_item, parent, false);
        ImageView iv_img = view.findViewById(R.id.iv_image);

        // Glide loads the image asynchronously, so the view returns before the picture appears; a
        // null or failed URL leaves the image view unset.
        Glide.with(parent.getContext()).load(imgUrl).into(iv_img);
        return view;
    }

    @Nullable
    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Nullable
    @Override
    public CharSequence getSubTitle() {
        return subTitle;
    }

    @Nullable
    @Override
    public String getValue() {
        return title;
    }


    private String getImgUrl() {
        return imgUrl;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so entries with missing fields can still match;
     * the cast is reached only after the instanceof check passes.
     */
    @Override
    public boolean same(BannerEntry newItem) {
        return newItem instanceof HomeBannerEntry &&
                TextUtils.equals(title, newItem.getTitle()) &&
                TextUtils.equals(subTitle, newItem.getSubTitle())
                &&
                TextUtils.equals(imgUrl, ((HomeBannerEntry) newItem).getImgUrl());
    }
}
