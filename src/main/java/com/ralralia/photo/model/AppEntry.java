package com.ralralia.photo.model;

import android.graphics.drawable.Drawable;

import org.json.JSONException;
import org.json.JSONObject;

public class AppEntry {
    public String label;
    public Drawable icon;
    public String packageName;
    public String className;

    public AppEntry(String label, Drawable ic, String pkg, String className) {
        this.label = label;
        this.packageName = pkg;
        this.icon = ic;
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"pkg\":\"" + packageName + "\",");
        sb.append("\"cls\":\"" + className + "\"}");
        return sb.toString();
    }

    public static AppEntry fromJson(String str) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(str);
            AppEntry app = new AppEntry(null, null, obj.optString("pkg"), obj.optString("cls"));
            return app;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean matches(AppEntry app) {
        return this.packageName.equals(app.packageName) && this.className.equals(app.className);
    }
}
