package com.ralralia.photo.media;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Moves and copies media files and folders on disk. The media store rows are MediaStoreUtils'
 * part.
 */
public class FileTransfer {

    public static boolean moveFile(Context context, File source, File dest) {
        return transferFile(context, source, dest, true);
    }

    public static boolean copyFile(Context context, File source, File dest) {
        return transferFile(context, source, dest, false);
    }

    /**
     * Copies source to dest, which must not exist yet, creating its folder; with move the source
     * goes away (a rename where the disk allows it). False when nothing was done.
     */
    public static boolean transferFile(Context context, File source, File dest, boolean move) {
        if (!source.isFile() || dest.exists()) {
            return false;
        }
        File folder = dest.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        if (move && source.renameTo(dest)) {
            return true;
        }
        try {
            Files.copy(source.toPath(), dest.toPath());
            dest.setLastModified(source.lastModified());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return !move || source.delete();
    }

    /** Moves a folder with all it holds to dest, which must not exist yet. */
    public static boolean moveFolder(Context context, File source, File dest) {
        if (!source.isDirectory() || dest.exists()) {
            return false;
        }
        if (source.renameTo(dest)) {
            return true;
        }
        if (!dest.mkdirs()) {
            return false;
        }
        for (File child : source.listFiles()) {
            File target = new File(dest, child.getName());
            boolean moved = child.isDirectory() ? moveFolder(context, child, target)
                    : transferFile(context, child, target, true);
            if (!moved) {
                return false;
            }
        }
        return source.delete();
    }

    /** Tells the pages that photos (and videos, with withVideo) changed, so they read them again. */
    public static void refresh(Context context, boolean withVideo) {
        context.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        if (withVideo) {
            context.getContentResolver().notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
        }
    }

    /**
     * After files went to the vault (hidden) or failed to (not hidden): the pages read the media
     * again, so they show what is left.
     */
    public static void setFileHidden(Context context, boolean hidden) {
        refresh(context, true);
    }
}
