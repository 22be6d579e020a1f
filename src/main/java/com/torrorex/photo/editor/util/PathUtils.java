package com.torrorex.photo.editor.util;

/**
 * Where collages are saved: the editor's album folder, under a new JPEG name.
 */
public class PathUtils {

    public static String getSaveDir() {
        return FileUtils.getSaveDir();
    }

    public static String createFileName() {
        return FileUtils.getSaveFileName();
    }
}
