/*
 * Writes a Bitmap as JPEG into the app cache directory under the given name and returns its
 * absolute path. It returns null when opening or writing the file throws an IOException. Quality
 * is 50 when isCompress is set, otherwise 100.
 */
package com.telvonia.locallife.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把 Bitmap 存成应用缓存目录下的 jpg 文件，返回文件路径；isCompress 为 true 时按质量 50 压缩
 */
public class BitmapToFile {

    public static String saveBitMapToFile(Context context, String fileName, Bitmap bitmap, boolean isCompress) {
        // A file that already has this name is overwritten, so reusing a name replaces the earlier
        // picture.
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, isCompress ? 50 : 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
