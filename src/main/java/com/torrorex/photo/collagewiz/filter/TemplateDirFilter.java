/*
 * Accepts existing directories whose name contains "template" and calls delete on every other
 * non-null entry it is shown, so listing through it also removes them.
 */
package com.torrorex.photo.collagewiz.filter;

import java.io.File;
import java.io.FileFilter;

public class TemplateDirFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        if (file != null && file.exists() && file.isDirectory() && file.getName().contains("template")) {
            return true;
        } else {
            if (file != null) file.delete();
            return false;
        }
    }
}
