/*
 * Makes a parallax effect by moving the page's first child, taken to be the image, against the
 * slide. Pages to the right are pulled left by a fraction of the width instead. Dividing by factor
 * controls how much of the normal scroll is cancelled, and pages more than one position away are
 * reset to no offset.
 */
package com.example.bannerlibrary.transformer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.viewpager.widget.ViewPager;

/**
 * <p>
 * 根据横向移动比率来实现背景的移动 <br>
 *
 */
public class ScrollPaintingPageTransformer implements ViewPager.PageTransformer {

    /**
     * 移动因子
     */
    private final int factor;

    /**
     * 构造函数
     */
    public ScrollPaintingPageTransformer() {
        this(1);
    }

    /**
     * 构造函数
     *
     * @param factor Banner的对应移动的因子 <br>
     *               用以抵消Banner自己移动效果
     */
    public ScrollPaintingPageTransformer(@IntRange(from = 1, to = 10) int factor) {
        this.factor = factor;
    }


    @Override
    public void transformPage(View page, float position) {


        // Only pages that are ViewGroups with at least one child are changed; anything else keeps
        // the default slide.
        if (page instanceof ViewGroup) {
            View image = ((ViewGroup) page).getChildAt(0);

            if (image != null) {
                // 获取Banner宽度
                int width = page.getWidth();
                if(position >= -1 && position <= 1) {
                    // With width 400 and factor 2, position -0.5 gives 100 and position 0.5 gives
                    // -100.
                    float translation = (-position * width) / factor;
                    if (position <= 0) {
                        image.setTranslationX(translation);
                        if (position == 0) {
                            // At the centre the translation is zero, so this clears any offset
                            // left on the page from an earlier pass on the right.
                            page.setTranslationX(translation);
                        }
                    } else {
                        image.setTranslationX(0);
                        // On the right the whole page moves, not the image, so the image's own
                        // offset is cleared first.
                        page.setTranslationX(translation);
                    }
                } else {
                    image.setTranslationX(0);
                    page.setTranslationX(0);
                }

            }

        }
    }
}
