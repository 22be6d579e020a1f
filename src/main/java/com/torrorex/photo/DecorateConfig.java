/*
 * Groups the decoration settings: an enable switch, a type key with two values, a 30-second
 * timeout, a batch size, a sticker prefix, and progress markers.
 */
package com.torrorex.photo;

public class DecorateConfig {
    public static final boolean DECORATE_ENABLED = true;
    public static final String DECORATE_TYPE_KEY = "decorate_type";
    public static final int DECORATE_TYPE_ONE = 1;
    public static final int DECORATE_TYPE_TWO = 2;
    public static final int REQUEST_TIMEOUT_MS= 30000;
    public static final int LOAD_BATCH_SIZE = 100;

    public static final String STICKER_PREFIX = "sticker_";

    /**
     * The span 101 to 200 covers 100 values, and PROGRESS_DONE is the next value, 201.
     */
    public static final int PROGRESS_START = 101;
    public static final int PROGRESS_END = 200;
    public static final int PROGRESS_DONE = 201;
}
