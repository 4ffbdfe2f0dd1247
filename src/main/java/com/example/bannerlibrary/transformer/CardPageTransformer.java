/*
 * Lays banner pages out as a card stack. The page leaving to the left rotates and slides a third
 * of its width, while each page to the right is pulled back over the current one, shrunk slightly
 * and pushed down. This makes the following cards peek out underneath.
 */
package com.example.bannerlibrary.transformer;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardPageTransformer implements ViewPager.PageTransformer {
    // 偏移量，会把item缩小一个偏移量，但是其实容易没有，会被cilppadding = false裁切了
    private int mScaleOffset;

    public CardPageTransformer() {
        // Defaults to a 40-pixel shrink per page step.
        this(40);
    }

    public CardPageTransformer(int offset) {
        this.mScaleOffset = offset;
    }

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View page, float position) {
        // 页面是默认为0，对应当前item，左滑时递增，所以总设置有一个右边的item偏移
        // 微弱的缩放需求
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setTranslationX(0);
            page.setRotation(0);
        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            page.setRotation(45 * position);
            // With width 300 and position -0.5, the rotation is -22.5 degrees and the shift is 100
            // * -0.5 = -50 pixels.
            page.setTranslationX((page.getWidth() / 3) * position);
        } else {
            page.setTranslationX(0);
            page.setRotation(0);
            // 微弱的缩放需求
            // (0,+Infinity]
            float scaleFactor = (page.getWidth() - mScaleOffset * position) / page.getWidth();
            // With width 300, offset 40 and position 0.5, the scale is (300 - 20) / 300 ≈ 0.933,
            // translationX is -150 and translationY is 40 * 0.8 * 0.5 = 16. This keeps the
            // right-hand card behind the current one, not beside it.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-page.getWidth() * position);
            page.setTranslationY(mScaleOffset * 0.8f * position);
        }
    }

}
