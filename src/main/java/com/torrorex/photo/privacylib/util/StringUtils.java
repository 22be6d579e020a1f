package com.torrorex.photo.privacylib.util;

public class StringUtils {
    private static final String ILLEGAL_NAME_CHARS = "\\/:*?\"<>|";

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * A file or folder name: not blank, not starting with a dot, and free of \ / : * ? " < > |.
     */
    public static boolean isLegalName(String name) {
        if (name == null || name.trim().length() == 0 || name.startsWith(".")) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (ILLEGAL_NAME_CHARS.indexOf(name.charAt(i)) >= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cuts the text to at most max characters: "holiday photos 2024" with 7 gives "holiday".
     */
    public static String limitLength(String text, int max) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max);
    }
}
