package com.torrorex.photo.collagewiz.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Folders of the collage: the image cache, and the downloaded templates (one folder
 * "template_&lt;id&gt;" each, unpacked from "&lt;id&gt;.zip" beside it).
 */
public class FileUtils {

    /**
     * The image loader's disk cache; null when it cannot be made.
     */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "collage");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * True when the storage is mounted and the folder can be written.
     */
    public static boolean isWritable(String path) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && new File(path).canWrite();
    }

    /**
     * The folder of the downloaded templates, created when missing.
     */
    static File getTemplateDir(Context context) {
        File dir = new File(context.getFilesDir(), "collage_templates");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Where the zip of a template is downloaded to.
     */
    public static String getTemplatePath(Context context, int templateId) {
        return new File(getTemplateDir(context), templateId + ".zip").getAbsolutePath();
    }

    /**
     * Unpacks the template zip into destDir, replacing the files of an earlier download, and
     * deletes the zip when deleteZip is set. True when the zip held a folder "template_&lt;id&gt;".
     */
    public static boolean unzipTemplate(String zipPath, String destDir, int templateId, boolean deleteZip) throws IOException {
        String folder = "template_" + templateId;
        boolean found = false;
        ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath));
        try {
            byte[] buffer = new byte[8192];
            String destPath = new File(destDir).getCanonicalPath() + File.separator;
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File target = new File(destDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("Zip entry outside the destination folder: " + entry.getName());
                }
                found |= entry.getName().startsWith(folder + "/");
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                try {
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
        if (deleteZip) {
            new File(zipPath).delete();
        }
        return found;
    }
}
