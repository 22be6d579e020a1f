package com.torrorex.photo.decorate.util;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded frames and stickers live: the app's folder photo_frame, one folder each,
 * frame_AID and sticker_AID.
 */
public class FrameUtils {

    public static final String FRAME_DIR_PREFIX = "frame_";

    public static String getFrameDir(Context context) {
        File dir = new File(context.getFilesDir(), "photo_frame");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The file the frame's zip is downloaded to.
     */
    public static String getSavePath(Context context, int frameId) {
        return getFrameDir(context) + File.separator + FRAME_DIR_PREFIX + frameId + ".zip";
    }

    /**
     * Unpacks the frame's zip (frame.png, thumb.png, frame.json) into outDir/frame_AID; false when
     * it can't be unpacked.
     */
    public static boolean unzip(String zipPath, String outDir, int frameId, boolean deleteZip) throws Exception {
        File frameDir = new File(outDir, FRAME_DIR_PREFIX + frameId);
        if (!frameDir.isDirectory() && !frameDir.mkdirs()) {
            return false;
        }
        return ZipUtils.unzip(zipPath, frameDir.getAbsolutePath(), deleteZip)
                && new File(frameDir, FrameUtils2.FRAME_IMAGE).isFile();
    }
}
