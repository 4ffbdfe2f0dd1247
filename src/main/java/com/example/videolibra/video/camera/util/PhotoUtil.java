/*
 * Writes a bitmap as a full-quality JPEG into the external DCIM/Camera folder, named after the
 * current millisecond time. It then asks the media scanner to index the file so that it shows up
 * in the gallery.
 */
package com.example.videolibra.video.camera.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtil {

    /**
     * 保存截图到相册 /DCIM/Camera，返回文件路径，失败返回空串
     */
    public static String saveImage(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        // The result is ignored; if the folder cannot be created, opening the stream fails and the
        // method returns an empty string.
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return "";
        }
        // The scan request is sent only after the stream has closed without an exception.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
