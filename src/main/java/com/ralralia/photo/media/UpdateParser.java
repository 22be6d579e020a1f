package com.ralralia.photo.media;

import com.ralralia.photo.model.FileItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the update check's answer, e.g.
 * {"versionCode":2,"versionName":"1.1","url":"http://.../myphoto.apk"}, into a FileItem:
 * position = version code, name = version name, thumbnail = the apk's address.
 */
public class UpdateParser {

    /** The offered version, or null when the answer is not such an object. */
    public static FileItem parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            FileItem item = new FileItem();
            item.setPosition(object.getInt("versionCode"));
            item.setName(object.getString("versionName"));
            item.setThumbnail(object.getString("url"));
            return item;
        } catch (JSONException e) {
            return null;
        }
    }
}
