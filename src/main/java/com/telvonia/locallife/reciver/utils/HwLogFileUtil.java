/*
 * Static helpers that write, delete and read whole text files on external storage, catching every
 * exception and printing it instead of throwing. saveFile puts the file in an fshlog folder under
 * the storage root. deletefile and getFile resolve names against the root itself, so a file saved
 * as name is reached there as fshlog/name.
 */
package com.telvonia.locallife.reciver.utils;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class HwLogFileUtil {

    public static void saveFile(String data, String filename) {

        try {
            File sdCard = Environment.getExternalStorageDirectory();
            Log.d("FileUtil", "saveFile: --->" + sdCard.getAbsolutePath());
            String dir = sdCard + File.separator + "fshlog";

            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
                Log.d("FileUtil", "saveFile: 创建成功 ");
            }
            //创建文件

            File file = new File(dir, filename);
            // An existing file is removed first, so each save replaces the old content rather than
            // appending to it.
            if (file.exists())
                file.delete();

            Log.d("FileUtil", "saveFile: --->" + file.createNewFile());

            Log.d("FileUtil", "saveFile: --->" + file.getAbsolutePath());

            // The write below encodes with the platform default charset, matching new String(bt)
            // in getFile; close runs in finally even if the write fails.
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                //写入文件

                outputStream.write(data.getBytes());
            } finally {
                //关闭输出流
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("FileUtil", "saveFile: 保存文件失败");
        }
    }

    /**
     * 删除文件
     */
    public static void deletefile(String fileName) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取SD卡的文件
     */
    public static String getFile(String fileName) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            FileInputStream fis = new FileInputStream(file);
            // Reads in 1024-byte chunks until read returns -1, collecting all bytes in memory; on
            // any failure, such as a missing file, the method returns null.
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int len = 0;
            try {
                while ((len = fis.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
            } finally {
                fis.close();
            }

            byte[] bt = baos.toByteArray();
            baos.close();

            return new String(bt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
