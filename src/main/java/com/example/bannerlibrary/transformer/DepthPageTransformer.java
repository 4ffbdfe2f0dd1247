package com.example.bannerlibrary.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * PageTransformer 更多效果 3一种效果的例子 <br>
 * 除中间页面外,其他被部分遮挡 <br>
 *
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1) { //[-Infinity,-1): 这一页是可见的页面离左屏幕外。
            // This page is way off-screen to the left.
            page.setAlpha(0f);

        } else if (position <= 0) { //[-1,0]：从左边的页面向可见页面(中)移动。
            // Use the default slide transition when moving to the left page
            page.setAlpha(1f);
            // Resets what the (0,1] branch sets, so a page moving to the left returns to full
            // size, alpha and place.
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);

        } else if (position <= 1) { //(0,1]：从当前页面(中)向右侧页面移动。 Fade the page out.
            page.setAlpha(1 - position);

            // Counteract the default slide transition
            page.setTranslationX(pageWidth * -position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // Scale runs from 1 at position 0 down to MIN_SCALE at position 1. At 0.5 it is 0.75 +
            // 0.25 * 0.5 = 0.875.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else { //(1,+Infinity]:  这一页是可见的页面对右侧的屏幕外。// This page is way off-screen to the right.
            page.setAlpha(0f);
        }
    }


}
