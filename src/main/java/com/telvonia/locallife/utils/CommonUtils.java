/*
 * Independent static helpers that share no state: they format timestamps in the device's default
 * time zone, encode image files as Base64, save bitmaps to the shared Pictures folder and limit
 * money input to two decimals.
 */
package com.telvonia.locallife.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm
     */
    public static String parseTime(long time) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // calls. The default time zone applies, so 0 gives "1970-01-01 00:00" only on a UTC
        // device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd
     */
    public static String parseTimeWithoutHour(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * 读取图片文件并转成 Base64 字符串，读取失败返回 null
     */
    public static String imageToBase64(String path) {
        File file = new File(path);
        // The buffer is sized from the file length before reading. A missing file gives length 0,
        // and FileInputStream then throws, so the method returns null.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            // read may return fewer bytes than requested, so the loop continues until the buffer
            // is full. If the stream ends early, the unfilled tail stays zero.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // NO_WRAP keeps the whole encoding on one line with no line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * 保存图片到相册目录并通知媒体库
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Each file is named after the current milliseconds, so each save creates a new file
        // instead of overwriting.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan broadcast is sent only after try-with-resources has closed the stream, so the
        // media library indexes the complete file. A failed write returns before this point and
        // sends no broadcast.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
    }

    /**
     * 金额输入：最多两位小数
     */
    public static void validateEditText(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                // Only the first dot counts. For "12.345", dot is 2 and 6 - 2 - 1 = 3 digits
                // follow, so delete(5, 6) leaves "12.34". The deletion triggers afterTextChanged
                // again, which then finds two decimals and stops.
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, text.length());
                }
            }
        });
    }
}
