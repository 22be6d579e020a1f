/*
 * Holds shared constants: the app name sent in analytics records, the product tag and validate key
 * added to encrypted uploads, the two server endpoints, and the network timeout.
 */
package com.torrorex.photo.httplibrary;

/**
 * 程序配置类
 */
public class AppConfig {
    /**
     * Not final, so it can be changed at runtime; LogParams reads it each time it builds a record.
     */
    public static String APP_NAME = "SamplePhotos";
    public static final String PRODUCT_NAME = "samplecleaner";
    public static final String LICENSE_URL = "http://license.photoapp.example/durationSoft.php";
    public static final String SCENE_PHOTOS_URL = "http://zh.gallery.photoapp.example/scenephotos/";
    public static final String VALIDATE_KEY = "validate";
    public static final int TIMEOUT_SECONDS = 30;

}
