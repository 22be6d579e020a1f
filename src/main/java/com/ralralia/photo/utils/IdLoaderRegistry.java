package com.ralralia.photo.utils;

/**
 * Holds the loader that gives the label texts of several photos at once.
 */
public class IdLoaderRegistry {

    public interface IdTextLoader {
        String[] loadLabelTextsByIds(int[] mediaIds);
    }

    private static IdTextLoader loader;

    public static void register(IdTextLoader textLoader) {
        loader = textLoader;
    }

    public static IdTextLoader get() {
        return loader;
    }
}
