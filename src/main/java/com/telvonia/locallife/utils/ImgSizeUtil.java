/*
 * Builds an image-resize query suffix in pixels: 100 x 50 dp at density 2 gives
 * "?x-oss-process=image/resize,m_fill,w_200,h_100". The leading "?" means it goes after a URL that
 * has no query yet.
 */
package com.telvonia.locallife.utils;

import android.content.Context;

/**
 * 图片地址的尺寸后缀：按屏幕密度把 dp 宽高换成像素，交给图片服务缩放
 */
public class ImgSizeUtil {

    public static String setImgSize(Context context, int width, int height) {
        return "?x-oss-process=image/resize,m_fill,w_" + DensityUtil.dp2px(context, width)
                + ",h_" + DensityUtil.dp2px(context, height);
    }
}
