/*
 * Accepts entries whose name is non-empty and ends in ".json"; the test is case-sensitive, so
 * ".JSON" is rejected.
 */
package com.torrorex.photo.collagewiz.filter;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public class JsonFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String filename) {
        return !TextUtils.isEmpty(filename) && filename.endsWith(".json");
    }
}
