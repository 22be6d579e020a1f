package com.ralralia.photo.utils;

/**
 * Holds the loader that gives the label texts of a photo.
 */
public class LoaderRegistry {

    public interface TextLoader {
        String[] loadLabelTexts(int mediaId);
    }

    private static TextLoader loader;

    public static void register(TextLoader textLoader) {
        loader = textLoader;
    }

    public static TextLoader get() {
        return loader;
    }
}
