package com.torrorex.photo.decorate.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torrorex.photo.decorate.model.FrameInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The frames of the frame tab: built-in ones from the assets (photo-frame/frame_N, kind 0) and
 * downloaded ones from the frame folder (frame_AID, kind 1). A frame is a folder with frame.png
 * (the frame, with a transparent opening), thumb.png and frame.json:
 * {"name":"Wood","start":[x,y],"end":[x,y]}, the opening's corners in frame.png's pixels.
 */
public class FrameUtils2 {

    public static final String ASSET_DIR = "photo-frame";
    public static final String FRAME_IMAGE = "frame.png";
    public static final String FRAME_THUMB = "thumb.png";
    public static final String FRAME_INFO = "frame.json";

    public interface FrameLoadListener {
        void onFramesLoaded(int msgType, List<FrameInfo> frames);

        void onFramesLoadFailed(int message);
    }

    /** The folders under an assets folder, sorted; some hosts list the files inside the folders too. */
    public static Set<String> listAssetFolders(AssetManager assets, String dir) throws IOException {
        Set<String> folders = new TreeSet<String>();
        for (String entry : assets.list(dir)) {
            folders.add(entry.split("/")[0]);
        }
        return folders;
    }

    /**
     * Reads the frames on a worker thread and tells the listener there: built-in first, then the
     * downloaded ones by id; no frame at all is a failure.
     */
    public static void loadFrames(final Context context, final int msgType, final FrameLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FrameInfo> frames = new ArrayList<FrameInfo>();
                try {
                    for (String dir : listAssetFolders(context.getAssets(), ASSET_DIR)) {
                        String base = ASSET_DIR + File.separator + dir + File.separator;
                        FrameInfo frame = readFrame(context.getAssets().open(base + FRAME_INFO), base, 0);
                        frame.id = Integer.parseInt(dir.substring(FrameUtils.FRAME_DIR_PREFIX.length()));
                        frames.add(frame);
                    }
                    File[] folders = new File(FrameUtils.getFrameDir(context)).listFiles();
                    Arrays.sort(folders);
                    for (File folder : folders) {
                        File info = new File(folder, FRAME_INFO);
                        if (folder.getName().startsWith(FrameUtils.FRAME_DIR_PREFIX) && info.isFile()) {
                            FrameInfo frame = readFrame(new FileInputStream(info), folder.getAbsolutePath() + File.separator, 1);
                            frame.id = Integer.parseInt(folder.getName().substring(FrameUtils.FRAME_DIR_PREFIX.length()));
                            frame.locked = true;
                            frames.add(frame);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (frames.isEmpty()) {
                    listener.onFramesLoadFailed(msgType);
                } else {
                    listener.onFramesLoaded(msgType, frames);
                }
            }
        }).start();
    }

    private static FrameInfo readFrame(InputStream in, String base, int kind) throws Exception {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            text.write(buffer, 0, n);
        }
        in.close();
        JSONObject json = new JSONObject(text.toString("UTF-8"));
        JSONArray start = json.getJSONArray("start");
        JSONArray end = json.getJSONArray("end");
        FrameInfo frame = new FrameInfo();
        frame.kind = kind;
        frame.name = json.optString("name");
        frame.imagePath = base + FRAME_IMAGE;
        frame.thumbPath = base + FRAME_THUMB;
        frame.startPoint = new int[]{start.getInt(0), start.getInt(1)};
        frame.endPoint = new int[]{end.getInt(0), end.getInt(1)};
        return frame;
    }

    /**
     * The position of the frame in the list by kind and id, 0 when it is not there.
     */
    public static int indexOfFrame(FrameInfo frame, List<FrameInfo> frames) {
        if (frame != null) {
            for (int i = 0; i < frames.size(); i++) {
                if (frames.get(i).kind == frame.kind && frames.get(i).id == frame.id) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * {width, height} of the built-in picture, null when it can't be read.
     */
    public static int[] getBuiltInImageSize(Context context, String assetPath) {
        try {
            return size(context.getAssets().open(assetPath));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * {width, height} of the picture file, null when it can't be read.
     */
    public static int[] getImageSize(Context context, String path) {
        try {
            return size(new FileInputStream(path));
        } catch (IOException e) {
            return null;
        }
    }

    private static int[] size(InputStream in) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        return options.outWidth > 0 && options.outHeight > 0 ? new int[]{options.outWidth, options.outHeight} : null;
    }

    /**
     * The picture file, decoded no smaller than width x height needs (halving while it stays
     * above).
     */
    public static Bitmap loadBitmap(Context context, String path, int width, int height) {
        try {
            return decode(new FileInputStream(path), new FileInputStream(path), width, height);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap loadBuiltInBitmap(Context context, String assetPath, int width, int height) {
        try {
            return decode(context.getAssets().open(assetPath), context.getAssets().open(assetPath), width, height);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A built-in frame's thumbnail.
     */
    public static Bitmap loadThumbnail(Context context, String assetPath, int width, int height) {
        return loadBuiltInBitmap(context, assetPath, width, height);
    }

    /**
     * A downloaded frame's thumbnail.
     */
    public static Bitmap loadThumbnailExt(Context context, String path, int width, int height) {
        return loadBitmap(context, path, width, height);
    }

    private static Bitmap decode(InputStream bounds, InputStream data, int width, int height) throws IOException {
        int[] size = size(bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (size != null && width > 0 && height > 0 && size[0] / (options.inSampleSize * 2) >= width
                && size[1] / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(data, null, options);
        data.close();
        return bitmap;
    }
}
