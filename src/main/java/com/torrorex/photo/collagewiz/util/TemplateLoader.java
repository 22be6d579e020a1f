package com.torrorex.photo.collagewiz.util;

import android.content.Context;

import com.torrorex.photo.collagewiz.filter.JsonFileFilter;
import com.torrorex.photo.collagewiz.filter.TemplateDirFilter;
import com.torrorex.photo.collagewiz.model.CellInfo;
import com.torrorex.photo.collagewiz.model.CollageTemplate;
import com.torrorex.photo.decorate.util.FrameUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collage templates: the built-in ones in the assets folder "collage", and the downloaded ones.
 * Each lives in a folder whose name holds "template", with a descriptor "*.json" (a built-in
 * one's is "template.json"):
 * <pre>
 * {"id": 1, "cid": 1, "name": "Two columns", "image": "mask.png",
 *  "cells": [{"origin": [10, 10], "size": [295, 590]}, {"origin": [305, 10], "size": [590, 590]}]}
 * </pre>
 * id is the template's id (the server's aid for a download), cid its category (1 simple,
 * 2 creative) and image its mask: a PNG drawn over the photos, transparent where they show. Each
 * cell is one photo, from its top-left corner (origin) to its bottom-right corner (size), in
 * pixels of the mask; "points" may give a polygon to clip the photo to.
 */
public class TemplateLoader {
    public static final int ERROR_NO_TEMPLATE = 1;
    static final String ASSET_DIR = "collage";
    private static final String BUILT_IN_DESCRIPTOR = "template.json";

    public interface TemplateLoadListener {
        void onTemplatesLoaded(int action, List<CollageTemplate> templates);

        void onLoadFailed(int action, int errorCode);
    }

    /**
     * Loads the templates of the category on a worker thread: with suggestNumber those made for
     * exactly maxNum photos, otherwise all of at most maxNum photos, those for maxNum first.
     * Built-in templates come before downloaded ones. No template at all is a failure.
     */
    public static void load(final Context context, final int cid, final int maxNum, final int action,
                            final boolean suggestNumber, final TemplateLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CollageTemplate> exact = new ArrayList<CollageTemplate>();
                List<CollageTemplate> fewer = new ArrayList<CollageTemplate>();
                for (Entry entry : readAll(context)) {
                    CollageTemplate template = entry.template;
                    if (entry.cid != cid) {
                        continue;
                    }
                    if (template.cells.size() == maxNum) {
                        exact.add(template);
                    } else if (!suggestNumber && template.cells.size() < maxNum && !template.cells.isEmpty()) {
                        fewer.add(template);
                    }
                }
                exact.addAll(fewer);
                if (exact.isEmpty()) {
                    listener.onLoadFailed(action, ERROR_NO_TEMPLATE);
                } else {
                    listener.onTemplatesLoaded(action, exact);
                }
            }
        }).start();
    }

    /**
     * A template with its category.
     */
    private static class Entry {
        int cid;
        CollageTemplate template;
    }

    private static List<Entry> readAll(Context context) {
        List<Entry> list = new ArrayList<Entry>();
        try {
            // The folders of the assets' "collage"; a built-in descriptor is "template.json".
            for (String dir : FrameUtils2.listAssetFolders(context.getAssets(), ASSET_DIR)) {
                if (!dir.contains("template")) {
                    continue;
                }
                String folder = ASSET_DIR + "/" + dir;
                Entry entry = parse(read(context.getAssets().open(folder + "/" + BUILT_IN_DESCRIPTOR)), folder);
                if (entry != null) {
                    entry.template.scale = CollageTemplate.sizeFull;
                    list.add(entry);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        File[] dirs = FileUtils.getTemplateDir(context).listFiles(new TemplateDirFilter());
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                File[] descriptors = dir.listFiles(new JsonFileFilter());
                for (int i = 0; descriptors != null && i < descriptors.length; i++) {
                    try {
                        Entry entry = parse(read(new FileInputStream(descriptors[i])), dir.getAbsolutePath());
                        if (entry != null) {
                            entry.template.scale = CollageTemplate.sizeHalf;
                            // "locked" marks a downloaded template.
                            entry.template.locked = true;
                            list.add(entry);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    private static Entry parse(String json, String folder) {
        try {
            JSONObject object = new JSONObject(json);
            CollageTemplate template = new CollageTemplate(object.getInt("id"), object.optString("name"),
                    folder + "/" + object.getString("image"));
            JSONArray cells = object.getJSONArray("cells");
            for (int i = 0; i < cells.length(); i++) {
                JSONObject c = cells.getJSONObject(i);
                CellInfo cell = new CellInfo();
                cell.index = i;
                cell.origin = point(c.getJSONArray("origin"));
                cell.size = point(c.getJSONArray("size"));
                JSONArray points = c.optJSONArray("points");
                for (int j = 0; points != null && j < points.length(); j++) {
                    cell.points.add(point(points.getJSONArray(j)));
                }
                template.addCell(cell);
            }
            Entry entry = new Entry();
            entry.cid = object.optInt("cid", 1);
            entry.template = template;
            return entry;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int[] point(JSONArray array) throws JSONException {
        return new int[]{array.getInt(0), array.getInt(1)};
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
