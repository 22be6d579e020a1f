/*
 * Static compile-time constants shared across the app; being static final primitives, callers
 * inline them, so changing one requires rebuilding those callers.
 */
package com.torrorex.photo.collagewiz;

public class AppConstants {

    public static final int columnCount = 2,
            loadRequestCode = 101;

    public static final boolean enabled = true; //公告和推送总开关

    public static final boolean debugMode = false;

    public static final int retryCount = 5, //信息加载失败重试次数
            timeoutMillis = 30000, //http请求超时
            pageLimit = 100; //本地相册分页加载最大数量
}
