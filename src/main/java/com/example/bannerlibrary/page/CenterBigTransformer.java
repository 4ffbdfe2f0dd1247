/*
 * Squeezes banner pages vertically as they move away from the centre, from full height at position
 * 0 down to the given scale at one page or more away. The last non-zero width and height are
 * cached so the pivot stays centred when the page reports a size of 0.
 */
package com.example.bannerlibrary.page;

import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * PageTransformer 更多效果 2一种效果的例子 <br>
 * 只调整2 个Banner的图片缩放比例 <br>
 *
 */
public class CenterBigTransformer implements ViewPager.PageTransformer {

    private float scale;

    private int pageWidth;
    private int pageHeight;

    /**
     * 构造方法
     *
     * @param scale 缩放比例
     */
    public CenterBigTransformer(@FloatRange(from = 0.0, to = 1.0) float scale) {
        this.scale = scale;
    }

    @Override
    public final void transformPage(@NonNull View page, float position) {

        // Keeps the last known size, because a page that has not been laid out reports 0, which
        // would push the pivot to the corner.
        if (page.getWidth() != 0) {
            pageWidth = page.getWidth();
        }
        page.setPivotX(pageWidth / 2);
        if (page.getHeight() != 0) {
            pageHeight = page.getHeight();
        }
        page.setPivotY(pageHeight / 2);
        if (position == 0) {
            page.setScaleY(1f);
        } else if (position >= -1 && position <= 1) {
            float complete = Math.abs(position);
            // Linear blend between 1 and scale, for example scale 0.8 at position 0.5 gives 1 -
            // 0.5 * 0.2 = 0.9.
            page.setScaleY(1 - complete * (1 - scale));
        } else {
            page.setScaleY(scale);
        }


    }


}
