/*
 * Accepts file names that begin with a dot and end in FileConstants.HIDDEN_SUFFIX; the directory
 * argument is ignored.
 */
package com.torrorex.photo.privacylib.filter;

import com.torrorex.photo.privacylib.util.FileConstants;

import java.io.File;
import java.io.FilenameFilter;

public class HiddenFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return filename.startsWith(".") && filename.endsWith(FileConstants.HIDDEN_SUFFIX);
    }
}
