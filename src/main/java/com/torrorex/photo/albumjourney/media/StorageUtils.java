/*
 * Storage helpers for readable byte counts, app-private directories under the internal files
 * directory, and unique names and paths for new photos in the public DCIM folder. getDir builds
 * and creates directories on demand, and newPhotoPath combines a DCIM subfolder with
 * generateFileName.
 */
package com.torrorex.photo.albumjourney.media;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class StorageUtils {
    /**
     * 将存储空间大小格式化，如 1.4GB
     *
     * @param fileSize 存储空间大小（字节）
     * @return 格式化后的字符串
     */
    public static String formatFileSize(float fileSize) {
        // Picks the largest unit whose quotient exceeds 1 and keeps one decimal, so 1536 bytes
        // gives "1.5KB"; a size exactly on a boundary falls to the unit below, so 1024 gives
        // "1024.0B" because the float is concatenated as is.
        String fileSizeString = "";
        float b = 1024f * 1024f;
        float g = b * 1024f;
        float t = g * 1024f;
        if (fileSize / t > 1) {
            fileSizeString = new DecimalFormat(".0")
                    .format(fileSize / t) + "TB";
        } else if (fileSize / g > 1) {
            fileSizeString = new DecimalFormat(".0")
                    .format(fileSize / g) + "GB";
        } else if (fileSize / b > 1) {
            fileSizeString = new DecimalFormat(".0")
                    .format(fileSize / b) + "MB";
        } else if (fileSize / 1024 > 1) {
            fileSizeString = new DecimalFormat(".0")
                    .format(fileSize / 1024) + "KB";
        } else {
            fileSizeString = fileSize + "B";
        }
        return fileSizeString;
    }

    public static File getCacheDir(Context context) {
        return getDir(context, "sharewiz/cache");
    }

    public static File getDir(Context context, String dirName) {
        // Nested names such as "a/b" create every missing parent under the app's files directory.
        String dir = context.getFilesDir().getPath() + File.separator + dirName;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static String getScreenshotDir(Context context) {
        File f = getDir(context, "photocat/screenshot");
        return f == null ? null : f.getAbsolutePath();
    }

    /***
     * 生成文件名
     */
    public static String generateFileName() {
        // A fourteen-digit timestamp followed by a five-digit random number from 10000 to 99999:
        // nextDouble in [0,1) times 90000 truncates to 0 through 89999 before 10000 is added.
        String date = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
        int random = ((int) (new Random().nextDouble() * (99999 - 10000 + 1))) + 10000;

        return date + random + ".jpg";
    }

    /***
     * 返回新的拍摄的照片文件的路径，目录位于DCIM/toolwizphoto
     */
    public static String newPhotoPath() {
        // Unlike getDir, this is shared external storage, so the folder is visible to the gallery
        // and other apps.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                + File.separator + "toolwizphoto";
        File dirF = new File(dir);
        if (!dirF.exists()) {
            dirF.mkdirs();
        }
        return dir + File.separator + generateFileName();
    }
}
