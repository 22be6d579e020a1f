package com.torrorex.photo.sticker.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.decorate.util.DeviceUtil;
import com.torrorex.photo.decorate.util.FrameUtils;
import com.torrorex.photo.decorate.util.FrameUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 贴纸资源管理
 */

public class StickerRepository {

    public static final String ROOT_DIR = "photo-sticker";
    public static final String STICKER_DIR_PREFIX = "sticker_";
    public static final String IMAGE_FILE_NAME = "sticker.png";
    public static final String THUMB_FILE_NAME = "sticker_thumb.jpg";
    public static final String LOCAL_PREFIX = "local:";
    public static final String DISK_PREFIX = "disk:";
    public static final String MORE_PREFIX = "res:more_sticker";

    private Context context;
    private AssetManager assets;
    /**
     * Added to ids parsed from asset folder names so they do not overlap downloaded ids. For
     * example, assets sticker_3 becomes 20003, while disk sticker_3 stays 3.
     */
    public static final int LOCAL_ID_OFFSET = 20000;

    public StickerRepository(Context context) {
        this.context = context;
        this.assets = this.context.getAssets();
    }

    /**
     * 返回所有的贴纸
     * 1：More贴纸一个
     * 2：下载的贴纸
     * 3：在assets资源的贴纸
     */
    public List<StickerItem> loadAllStickers() {
        // The order is fixed: the single "more" entry first, then downloaded stickers, then
        // built-in ones.
        List<StickerItem> result = new ArrayList<>();
        //查询more贴纸
        result.addAll(listMoreStickers());
        //查询下载的贴纸
        result.addAll(listDiskStickers());
        //查询内置的贴纸
        try {
            // An asset listing failure drops only the built-in stickers. The other entries are
            // still returned.
            result.addAll(listLocalStickers());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 加载贴纸bitmap数据
     * 1: 在assets里面的贴纸
     * 2: 下载的贴纸
     * 3: more贴纸
     *
     * @param path Bitmap的路径
     * @return 返回bitmap
     */
    public Bitmap loadBitmap(String path) {
        // Dispatches on the path prefix, so the path must be non-null.
        Bitmap bitmap = null;
        // Built-in stickers are read from assets after the prefix is stripped.
        if (path.startsWith(LOCAL_PREFIX)) {
            InputStream is = null;
            try {
                is = assets.open(path.replace(LOCAL_PREFIX, ""));
                bitmap = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (path.startsWith(MORE_PREFIX)) {
            // The "more" entry has no file; it uses a drawable picked by locale.
            bitmap = DeviceUtil.isChineseLocale(context) ?
                    BitmapFactory.decodeResource(context.getResources(), R2.Drawable2.more_sticker_zh) :
                    BitmapFactory.decodeResource(context.getResources(), R2.Drawable2.more_sticker_en);
        } else if (path.startsWith(DISK_PREFIX)) {
            bitmap = BitmapFactory.decodeFile(path.replace(DISK_PREFIX, ""));
        } else {
            // Any unrecognised path falls back to a default drawable.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R2.Drawable2.sticker_grass);
        }
        return bitmap;
    }

    //返回内置的sticker,存放在assets/photo-sticker目录下
    private List<StickerItem> listLocalStickers() throws IOException {
        //列出目录下的所有文件夹 eg:sticker_1,sticker_2
        Set<String> files = FrameUtils2.listAssetFolders(assets, ROOT_DIR);
        List<StickerItem> result = new ArrayList<>();
        // Each folder name must be the prefix plus an integer. For example, "sticker_12" becomes
        // id 20012.
        for (String dir : files) {
            StickerItem item = new StickerItem();
            item.setSource(StickerItem.StickerSource.LOCAL);
            try {
                // Folders whose remaining name is not an integer are skipped.
                item.setStickerId(Integer.parseInt(dir.replace(STICKER_DIR_PREFIX, "")) + LOCAL_ID_OFFSET);
            } catch (Exception e) {
                continue;
            }
            item.setImagePath(LOCAL_PREFIX + ROOT_DIR + File.separator + dir + File.separator + IMAGE_FILE_NAME);
            item.setThumbPath(LOCAL_PREFIX + ROOT_DIR + File.separator + dir + File.separator + THUMB_FILE_NAME);
            //sticker_id
            item.setLabel(dir);
            result.add(item);
        }
        return result;
    }

    //返回已下载的贴纸
    public List<StickerItem> listDiskStickers() {
        List<StickerItem> result = new ArrayList<>();
        // Downloaded stickers live under the frame directory. If it is missing, the result is
        // empty.
        File rootFile = new File(FrameUtils.getFrameDir(context));
        if (rootFile.exists() && rootFile.isDirectory()) {
            String[] files = rootFile.list();
            for (String dir : files) {
                File f = new File(rootFile, dir);
                if (f.exists() && f.isDirectory()) {
                    StickerItem item = new StickerItem();
                    item.setSource(StickerItem.StickerSource.DISK);
                    try {
                        // Folder names must be the prefix plus an integer, with no offset. For
                        // example, "sticker_7" becomes 7, and non-numeric names are skipped.
                        item.setStickerId(Integer.parseInt(dir.replace(STICKER_DIR_PREFIX, "")));
                    } catch (Exception e) {
                        continue;
                    }
                    item.setLabel(dir);
                    item.setImagePath(DISK_PREFIX + rootFile.getAbsolutePath() + File.separator + dir + File.separator + IMAGE_FILE_NAME);
                    item.setThumbPath(DISK_PREFIX + rootFile.getAbsolutePath() + File.separator + dir + File.separator + THUMB_FILE_NAME);
                    result.add(item);
                } else {
                    f.delete();
                }
            }
        }
        return result;
    }

    //返回more贴纸
    private List<StickerItem> listMoreStickers() {
        // Always returns exactly one entry with id 0. Both of its paths are MORE_PREFIX, so
        // loadBitmap resolves it to the locale drawable.
        List<StickerItem> result = new ArrayList<>();
        StickerItem item = new StickerItem();
        item.setSource(StickerItem.StickerSource.MORE);
        item.setStickerId(0);
        item.setLabel("more");
        item.setImagePath(MORE_PREFIX);
        item.setThumbPath(MORE_PREFIX);
        result.add(item);
        return result;
    }
}
