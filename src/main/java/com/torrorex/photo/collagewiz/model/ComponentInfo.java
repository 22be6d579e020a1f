/*
 * Describes an app component by label, icon, package and class name. toString writes only package
 * and class as a small JSON object under keys pkg and cls, which fromJson reads back, so label and
 * icon come back null.
 */
package com.torrorex.photo.collagewiz.model;

import android.graphics.drawable.Drawable;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentInfo {

    public String packageName;
    public String className;
    public String label;
    public Drawable icon;

    public ComponentInfo(String label, Drawable icon, String packageName, String className) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        builder.append("\"pkg\":\"").append(packageName).append("\",");
        builder.append("\"cls\":\"").append(className).append("\"}");
        return builder.toString();
    }

    /**
     * Returns null for malformed JSON; a missing key becomes an empty string through optString.
     */
    public static ComponentInfo fromJson(String json) {
        ComponentInfo info = null;
        try {
            JSONObject obj = new JSONObject(json);
            info = new ComponentInfo(null, null, obj.optString("pkg"), obj.optString("cls"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * This object's packageName and className and the other object itself must be non-null.
     */
    public boolean matches(ComponentInfo other) {
        return packageName.equals(other.packageName) && className.equals(other.className);
    }
}
